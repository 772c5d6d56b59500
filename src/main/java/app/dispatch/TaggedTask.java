/*
 * Bundles one deferred action with a receiver and one argument as a Runnable; run() switches on
 * the tag, casts both objects to the types that branch needs and performs one step. Several
 * branches only forward the argument to a single call on the receiver, while others update several
 * fields before notifying a listener. Tag 15 handles one received RTSP message given as a list of
 * lines. It either matches a response to a pending request by CSeq and acts on its status code, or
 * answers a request from the server with 405 Method Not Allowed.
 */
package app.dispatch;

import android.hardware.camera2.CameraCaptureSession;
import android.net.Uri;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.source.rtsp.d_2;
import com.google.android.exoplayer2.source.rtsp.e_2;
import com.google.android.exoplayer2.source.rtsp.f_2;
import com.google.android.exoplayer2.source.rtsp.h_2;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;

import c3.Intrinsics;

import e0.j0_2$c;

import app.dispatch.o_2;
import app.dispatch.w_2;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;

/**
 * Deferred callback; {@code tag} selects which action {@link #run()} performs
 * on the captured target and argument.
 */
public final class TaggedTask implements Runnable {

    /**
     * Chooses the branch of run(): tags 0 to 17 have their own case, and every other value falls
     * to the default, which expects a u7.r_2.a_2 and an Exception.
     */
    public final int tag;
    /**
     * Receiver of the action, paired with argument; run() casts both, so the pair must match the
     * tag or a ClassCastException surfaces when the task runs.
     */
    public final Object target;
    public final Object argument;

    public TaggedTask(Object target, Object argument, int tag) {
        this.tag = tag;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (tag) {
            // Removes the same callback from both collections a and b held in control.w, so it
            // stays registered in neither.
            case 0: {
                final o_2 control = (o_2) target;
                final f0.g_2 callback = (f0.g_2) argument;
                final o_2.a_2 callbacks = control.w;
                callbacks.a.remove(callback);
                callbacks.b.remove(callback);
                return;
            }
            // Builds the text 'Use case <id> INACTIVE', e.g. 'Use case preview INACTIVE' for id
            // 'preview', passes it to p, then gives the id to f on camera.a and finally calls F().
            case 1: {
                final w_2 camera = (w_2) target;
                final String useCaseId = (String) argument;
                camera.p("Use case " + useCaseId + " INACTIVE", null);
                camera.a.f(useCaseId);
                camera.F();
                return;
            }
            // Forwards the session to onReady on the object held in callbacks.a.
            case 2: {
                final z.g_2.c_2 callbacks = (z.g_2.c_2) target;
                final CameraCaptureSession session = (CameraCaptureSession) argument;
                callbacks.a.onReady(session);
                return;
            }
            // Forwards the camera id to onCameraUnavailable on availability.b.
            case 3: {
                final z.y_2.a_2 availability = (z.y_2.a_2) target;
                final String cameraId = (String) argument;
                availability.b.onCameraUnavailable(cameraId);
                return;
            }
            case 4:
                ((d0.d_2) target).b((t0.b_2.a_2) argument);
                return;
            // Builds a Size from result.h() and result.g(), so 640 and 480 give a 640 by 480 Size.
            // It wraps the result with that size and the pending processor.f into e0.g1_2, then
            // places it in an e0.h1_2 with one id and the first key, before passing the bundle to
            // processor.b.c.
            case 5: {
                final e0.b0_2 processor = (e0.b0_2) target;
                final e0.o0_2 result = (e0.o0_2) argument;
                final Size size = new Size(result.h(), result.g());
                // processor.f must be set before this task runs; a null fails here with
                // NullPointerException before anything is dispatched.
                Objects.requireNonNull(processor.f);
                // Only the first key from the iterator is used, and the value stored under it
                // becomes the single id; e.g. key 'x' mapped to 3 gives ids [3].
                final String key = (String) processor.f.b().b().iterator().next();
                final int value = (Integer) processor.f.b().a(key);
                // The pending object is captured into image before processor.f is cleared, so
                // clearing the field does not detach it from this result.
                final e0.n0_2 pending = processor.f;
                final e0.g1_2 image = new e0.g1_2(result, size, pending);
                processor.f = null;
                final List ids = Collections.singletonList(value);
                final e0.h1_2 bundle = new e0.h1_2(ids, key);
                bundle.c(image);
                processor.b.c(bundle);
                // i is cleared and j is completed under the lock on processor.g; j is completed
                // with null only when h is already set and j is non-null.
                synchronized (processor.g) {
                    processor.i = false;
                    if (processor.h) {
                        final t0.b_2.a_2<Void> completer = processor.j;
                        if (completer != null) {
                            completer.a(null);
                        }
                    }
                }
                return;
            }
            // Wraps the saved Uri in e0.j0_2.n_2 and hands it to a on the val$a held by saver.f.
            case 6: {
                final e0.r0_2 saver = (e0.r0_2) target;
                final Uri savedUri = (Uri) argument;
                final e0.r0_2.a_2 callback = saver.f;
                ((j0_2$c) callback).val$a.a(new e0.j0_2.n_2(savedUri));
                return;
            }
            // Hands the request to callback.d.
            case 7: {
                final e0.a1_2.d_2 callback = (e0.a1_2.d_2) target;
                final e0.j1_2 request = (e0.j1_2) argument;
                final e0.a1_2.c_2 auto = e0.a1_2.r;
                callback.d(request);
                return;
            }
            // Wraps the surface in e0.h_2 with 4 as its first argument and passes it to
            // consumer.c.
            case 8: {
                final l1.a_2 consumer = (l1.a_2) target;
                final Surface surface = (Surface) argument;
                consumer.c(new e0.h_2(4, surface));
                return;
            }
            // Logs the violation at error level under the tag FragmentStrictMode, with the message
            // built by Intrinsics.n from the prefix and the fragment name. It then rethrows the
            // violation, so this task always ends by throwing on the thread that runs it.
            case 9: {
                final String fragmentName = (String) target;
                final y1.d_2 violation = (y1.d_2) argument;
                final y1.b_2 policy = y1.b_2.a;
                Intrinsics.g(violation, "$violation");
                Log.e("FragmentStrictMode", Intrinsics.n("Policy violation with PENALTY_DEATH in ", fragmentName), violation);
                throw violation;
            }
            // Passes the SQL string with an empty argument list to database.a.a.
            case 10: {
                final i2.l_2 database = (i2.l_2) target;
                final String sql = (String) argument;
                database.a.a(sql, Collections.emptyList());
                return;
            }
            // Delivers the exception to i on dispatcher.b.
            case 11: {
                final u5.j_2.a_2 dispatcher = (u5.j_2.a_2) target;
                final Exception error = (Exception) argument;
                final u5.j_2 listener = dispatcher.b;
                final int sdkInt = t7.d0_2.a;
                listener.i(error);
                return;
            }
            // Calls L on the x5.g_2 argument with the two fields a and b stored in pending.
            case 12: {
                final x5.g_2.a_2 pending = (x5.g_2.a_2) target;
                ((x5.g_2) argument).L(pending.a, pending.b);
                return;
            }
            case 13: {
                final v6.a0_2 period = (v6.a0_2) target;
                final y5.u_2 timeline = (y5.u_2) argument;
                // When r is null, y takes the timeline itself; otherwise y becomes a new u_2.b_2
                // built from -9223372036854775807 and 0, whatever the timeline holds.
                if (period.r == null) {
                    period.y = timeline;
                } else {
                    period.y = new y5.u_2.b_2(-9223372036854775807L, 0L);
                }
                period.z = timeline.j();
                // A is true only when X is -1 and timeline.j() equals -9223372036854775807; e.g. X
                // = -1 with j() = 5000 gives A false and B 1.
                final boolean unknownLength = period.X == -1L && timeline.j() == -9223372036854775807L;
                period.A = unknownLength;
                int state3;
                if (unknownLength) {
                    state3 = 7;
                } else {
                    state3 = 1;
                }
                period.B = state3;
                final v6.a0_2.b_2 listener = period.g;
                final long durationUs = period.z;
                final boolean seekable = timeline.g();
                final boolean live = period.A;
                ((v6.b0_2) listener).z(durationUs, seekable, live);
                if (!period.v) {
                    period.y();
                }
                return;
            }
            // Clears i before calling b with the uri, so i is already false while b runs.
            case 14: {
                final b7.b_2.c_2 refresher = (b7.b_2.c_2) target;
                final Uri uri3 = (Uri) argument;
                refresher.i = false;
                refresher.b(uri3);
                return;
            }
            // Handles one RTSP message split into lines: d_2.d first receives the lines, then the
            // first line decides the path. A first line matching h_2.b is a status line and is
            // matched to an outstanding request; any other first line is treated as a request from
            // the server.
            case 15: {
                final d_2.c_2 owner = (d_2.c_2) target;
                final List<String> lines = (List) argument;
                d_2.d(owner.this$0, lines);
                if (h_2.b.matcher(lines.get(0)).matches()) {
                    // Response to a request sent by this client.
                    final Matcher statusMatcher = h_2.b.matcher(lines.get(0));
                    t7.a_2.b(statusMatcher.matches());
                    final int code = Integer.parseInt(Objects.requireNonNull(statusMatcher.group(1)));
                    // The first empty line ends the headers: for [status, 'CSeq: 4', 'Session: s',
                    // '', body], blank is 3, headers are indexes 1 and 2, and the body is
                    // everything after index 3 joined with h_2.h. blank must be positive to pass
                    // the check before subList is called.
                    final int blank = lines.indexOf("");
                    t7.a_2.b(blank > 0);
                    final List<String> headerLines = lines.subList(1, blank);
                    final e_2.b_2 headersBuilder = new e_2.b_2();
                    headersBuilder.b(headerLines);
                    final e_2 response = headersBuilder.c();
                    final String body = Joiner.on(h_2.h)
                        .join(lines.subList(blank + 1, lines.size()));
                    // The CSeq header is required and must parse as an int; a missing header
                    // throws NullPointerException and a non-numeric one throws
                    // NumberFormatException, and neither is caught in this task.
                    final String cseq = Objects.requireNonNull(response.b("CSeq"));
                    final int cseqValue = Integer.parseInt(cseq);
                    // Only responses whose CSeq has an entry in g are handled. The entry is
                    // removed before dispatch, so a second response with the same CSeq finds
                    // nothing and is ignored.
                    final c7.j_2 request = owner.this$0.g.get(cseqValue);
                    if (request != null) {
                        owner.this$0.g.remove(cseqValue);
                        final int method = request.b;
                        try {
                            switch (code) {
                                // On a redirect, o drops to 0 unless it is -1, and i and k are
                                // recomputed from the Location URI. Method 2 is then resent to the
                                // new URI with the current session id l and no extra headers.
                                // Without Location, the failure goes to a.a and nothing is resent.
                                case 301:
                                case 302: {
                                    final d_2 client = owner.this$0;
                                    if (client.o != -1) {
                                        client.o = 0;
                                    }
                                    final String location = response.b("Location");
                                    if (location == null) {
                                        ((f_2.b_2) owner.this$0.a).a("Redirection without new location.", null);
                                        return;
                                    }
                                    final Uri newUri = Uri.parse(location);
                                    owner.this$0.i = h_2.f(newUri);
                                    owner.this$0.k = h_2.d(newUri);
                                    final d_2.d_3 requestSender = owner.this$0.h;
                                    final Uri uri = owner.this$0.i;
                                    final String sessionId = owner.this$0.l;
                                    requestSender.c(requestSender.a(2, sessionId, ImmutableMap.of(), uri));
                                    return;
                                }
                                // A 200 is routed by the method number stored with the request.
                                // The methods listed first need no follow-up, and a method outside
                                // every case throws IllegalStateException.
                                case 200: {
                                    switch (method) {
                                        case 1:
                                        case 3:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 11:
                                        case 12:
                                            break;
                                        case 2: {
                                            final c7.m description = c7.n_2.b(body);
                                            owner.a(new c7.g_2(code, description));
                                            break;
                                        }
                                        // Public is split on a comma plus optional whitespace with
                                        // limit -1, so 'A, B,C' gives three names and a trailing
                                        // comma yields a trailing empty name; each name goes
                                        // through h_2.c. Nothing happens when m is already set.
                                        // Otherwise method 2 is sent if the list is empty or
                                        // contains 2; if not, a failure is reported through a.a.
                                        case 4: {
                                            final String publicHeader = response.b("Public");
                                            final ImmutableList<Integer> methods;
                                            if (publicHeader == null) {
                                                methods = ImmutableList.of();
                                            } else {
                                                final ImmutableList.Builder<Integer> methodsBuilder = new ImmutableList.Builder<>();
                                                for (final String methodName : publicHeader.split(",\\s?", -1)) {
                                                    methodsBuilder.add(h_2.c(methodName));
                                                }
                                                methods = methodsBuilder.build();
                                            }
                                            final ImmutableList<Integer> supportedMethods = ImmutableList.copyOf(methods);
                                            if (owner.this$0.m != null) {
                                                break;
                                            }
                                            if (supportedMethods.isEmpty() || supportedMethods.contains(2)) {
                                                final d_2.d_3 requestSender2 = owner.this$0.h;
                                                final Uri uri2 = owner.this$0.i;
                                                final String sessionId2 = owner.this$0.l;
                                                requestSender2.c(requestSender2.a(2, sessionId2, ImmutableMap.of(), uri2));
                                                break;
                                            }
                                            ((f_2.b_2) owner.this$0.a).a("DESCRIBE not supported.", null);
                                            break;
                                        }
                                        // o must be 2 on entry; it moves to 1 and r is cleared.
                                        // When s differs from -9223372036854775807, it is
                                        // converted by t7.d0_2.Y and passed to P.
                                        case 5: {
                                            t7.a_2.e(owner.this$0.o == 2);
                                            final d_2 client = owner.this$0;
                                            client.o = 1;
                                            client.r = false;
                                            final long pendingSeekUs = client.s;
                                            if (pendingSeekUs != -9223372036854775807L) {
                                                client.P(t7.d0_2.Y(pendingSeekUs));
                                            }
                                            break;
                                        }
                                        // Range is parsed when present, and c7.k_2.c is used
                                        // otherwise. An RTP-Info value that fails to parse with
                                        // s5.a1_2 is replaced by an empty list, so the result
                                        // still reaches owner.b.
                                        case 6: {
                                            final String rangeHeader = response.b("Range");
                                            final c7.k_2 timing = (rangeHeader == null)
                                                ? c7.k_2.c
                                                    : c7.k_2.a(rangeHeader);
                                            ImmutableList<c7.l_2> trackTiming;
                                            try {
                                                final String rtpInfo = response.b("RTP-Info");
                                                trackTiming = (rtpInfo == null)
                                                    ? ImmutableList.of()
                                                        : c7.l_2.a(rtpInfo, owner.this$0.i);
                                            }
                                            catch (final s5.a1_2 ignored) {
                                                trackTiming = ImmutableList.of();
                                            }
                                            owner.b(new c7.i_2(code, timing, trackTiming));
                                            break;
                                        }
                                        // Session and Transport are both required, and Session
                                        // must match h_2.d. Group 1 becomes the session id, and
                                        // group 2, if present, only has to parse as an int. Each
                                        // rejected header throws s5.a1_2, which the catch below
                                        // reports. On success, o must not be -1; o then becomes 1,
                                        // l takes the id and m() runs.
                                        case 10: {
                                            final String sessionHeader = response.b("Session");
                                            final String transport = response.b("Transport");
                                            if (sessionHeader == null || transport == null) {
                                                throw s5.a1_2.b("Missing mandatory session or transport header", null);
                                            }
                                            final Matcher sessionInfo = h_2.d.matcher(sessionHeader);
                                            if (!sessionInfo.matches()) {
                                                throw s5.a1_2.b(sessionHeader, null);
                                            }
                                            final String sessionId = Objects.requireNonNull(sessionInfo.group(1));
                                            final String timeoutString = sessionInfo.group(2);
                                            if (timeoutString != null) {
                                                try {
                                                    Integer.parseInt(timeoutString);
                                                }
                                                catch (final NumberFormatException e) {
                                                    throw s5.a1_2.b(sessionHeader, e);
                                                }
                                            }
                                            t7.a_2.e(owner.this$0.o != -1);
                                            final d_2 client = owner.this$0;
                                            client.o = 1;
                                            client.l = sessionId;
                                            client.m();
                                            break;
                                        }
                                        default:
                                            throw new IllegalStateException();
                                    }
                                    break;
                                }
                                // A 401 is answered at most once, and only when k is set and q is
                                // false. Challenges are parsed in order: n keeps the first whose a
                                // is 2, or the last one if none is. h.b() then runs and q becomes
                                // true, so a second 401 falls through to the failure path. An
                                // empty WWW-Authenticate list throws s5.a1_2.
                                case 401:
                                    if (owner.this$0.k != null && !owner.this$0.q) {
                                        final ImmutableList<String> authenticateChallenges =
                                            response.a.get(e_2.a("WWW-Authenticate"));
                                        if (authenticateChallenges.isEmpty()) {
                                            throw s5.a1_2.b("Missing WWW-Authenticate header in a 401 response.", null);
                                        }
                                        for (int i = 0; i < authenticateChallenges.size(); ++i) {
                                            owner.this$0.n = h_2.e(authenticateChallenges.get(i));
                                            if (owner.this$0.n.a == 2) {
                                                break;
                                            }
                                        }
                                        owner.this$0.h.b();
                                        owner.this$0.q = true;
                                        return;
                                    }
                                    // A 401 that cannot be answered is reported like any other failure.
                                default: {
                                    final d_2 outer2 = owner.this$0;
                                    final String methodString = h_2.g(method);
                                    // The message is the method name, a space and the code. A
                                    // capacity of length + 12 leaves room for the space and an int
                                    // of up to 11 characters; e.g. a 4-letter name with 404 gives
                                    // 8 characters within a capacity of 16.
                                    final StringBuilder sb = new StringBuilder(methodString.length() + 12);
                                    sb.append(methodString);
                                    sb.append(" ");
                                    sb.append(code);
                                    final String message = sb.toString();
                                    d_2.b(outer2, new RtspMediaSource.c_2(message));
                                    break;
                                }
                            }
                        }
                        catch (final s5.a1_2 e) {
                            // Any s5.a1_2 thrown while handling a status is wrapped in
                            // RtspMediaSource.c_2 and handed to d_2.b instead of escaping this
                            // task.
                            d_2.b(owner.this$0, new RtspMediaSource.c_2(e));
                        }
                    }
                } else {
                    // Request from the server: answer it with 405 Method Not Allowed.
                    final d_2.d_3 requestSender3 = owner.this$0.h;
                    // The request line must match h_2.a; group 1 is the method name and group 2
                    // the URI, and both must be non-null.
                    final Matcher requestMatcher = h_2.a.matcher(lines.get(0));
                    t7.a_2.b(requestMatcher.matches());
                    final String group = requestMatcher.group(1);
                    final int parseMethod = h_2.c(Objects.requireNonNull(group));
                    final Uri requestedUri = Uri.parse(Objects.requireNonNull(requestMatcher.group(2)));
                    final int blank = lines.indexOf("");
                    t7.a_2.b(blank > 0);
                    final List<String> headerLines2 = lines.subList(1, blank);
                    final e_2.b_2 headersBuilder2 = new e_2.b_2();
                    headersBuilder2.b(headerLines2);
                    final e_2 requestHeaders = headersBuilder2.c();
                    Joiner.on(h_2.h)
                        .join(lines.subList(blank + 1, lines.size()));
                    // The request's CSeq is echoed back: the response headers are built from c,
                    // the session id l and this CSeq, and they must contain CSeq.
                    final String cseq = Objects.requireNonNull(requestHeaders.b("CSeq"));
                    final int cseqValue = Integer.parseInt(cseq);
                    final d_2 client = requestSender3.this$0;
                    final String host = client.c;
                    final String sessionId = client.l;
                    final e_2 responseHeaders = new e_2.b_2(host, sessionId, cseqValue).c();
                    t7.a_2.b(responseHeaders.b("CSeq") != null);
                    final ImmutableList.Builder<String> builder = new ImmutableList.Builder<>();
                    // The status line comes first, then one 'name: value' line per value of each
                    // header, so a header with two values yields two lines; the two trailing empty
                    // strings end the message.
                    builder.add(t7.d0_2.n("%s %s %s", "RTSP/1.0", 405, "Method Not Allowed"));
                    final ImmutableListMultimap<String, String> headers = responseHeaders.a;
                    final Iterator<String> iterator = headers.keySet().iterator();
                    while (iterator.hasNext()) {
                        final String headerName = iterator.next();
                        final ImmutableList<String> headerValuesList = headers.get(headerName);
                        for (int i2 = 0; i2 < headerValuesList.size(); ++i2) {
                            builder.add(t7.d0_2.n("%s: %s", headerName, headerValuesList.get(i2)));
                        }
                    }
                    builder.add("");
                    builder.add("");
                    final ImmutableList<String> responseLines = builder.build();
                    // The response lines go first to d_2.d and then to j.d.
                    d_2.d(requestSender3.this$0, responseLines);
                    requestSender3.this$0.j.d(responseLines);
                    // The sender's counter a is raised to at least one past the server's CSeq;
                    // e.g. a = 3 and CSeq 7 give 8, while a = 9 stays 9.
                    requestSender3.a = Math.max(requestSender3.a, cseqValue + 1);
                }
                return;
            }
            // Reads d under the lock on c and calls the listener only after releasing it, so the
            // listener gets one snapshot without running inside the lock.
            case 16: {
                final t7.s_2 owner = (t7.s_2) target;
                final t7.s_2.b_2 listener = (t7.s_2.b_2) argument;
                final int snapshot;
                synchronized (owner.c) {
                    snapshot = owner.d;
                }
                listener.a(snapshot);
                return;
            }
            // Hands the packet to m on the u7.r_2 held in holder.b.
            case 17: {
                final u7.r_2.a_2 holder = (u7.r_2.a_2) target;
                final u7.s_2 packet = (u7.s_2) argument;
                final u7.r_2 owner = holder.b;
                final int sdkInt = t7.d0_2.a;
                owner.m(packet);
                return;
            }
            // Every tag outside 0 to 17 lands here: target must be a u7.r_2.a_2 and argument an
            // Exception, which goes to n on holder.b.
            default: {
                final u7.r_2.a_2 holder = (u7.r_2.a_2) target;
                final Exception error = (Exception) argument;
                final u7.r_2 owner = holder.b;
                final int sdkInt = t7.d0_2.a;
                owner.n(error);
                return;
            }
        }
    }
}
