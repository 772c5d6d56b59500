// Stand-in for firebase-components' event handler (com.google.firebase.events.EventHandler), which no
// registry here serves.
package com.google.firebase.events;

public interface EventHandler<T> {
    void handle(Event<T> event);
}
