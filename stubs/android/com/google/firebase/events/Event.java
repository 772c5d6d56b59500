// Stand-in for firebase-components' event (com.google.firebase.events.Event), which no registry here
// serves: an event handed to an EventHandler; no member is called here.
package com.google.firebase.events;

public class Event<T> {
}
