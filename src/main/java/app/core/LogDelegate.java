/*
 * Timber tree with two modes chosen by kind. With kind 0, each level method relays the call to
 * every LogDelegate in ChannelRegistry.slots; with any other kind, it calls log with the matching
 * Android priority. log builds the text from the message, the format args and the stack trace, and
 * reports only warnings and errors to Firebase Crashlytics. Timber's own callback also enters log,
 * so both paths share that filter.
 */
package app.core;

import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import timber.log.Timber;

public final class LogDelegate extends Timber.Tree {

    public final ThreadLocal localMessage;

    public final int kind;

    public LogDelegate(int kind) {
        this.kind = kind;
        this.localMessage = new ThreadLocal();
    }

    public void debug(String message, Object... args) {
        switch(this.kind) {
            case 0:
                for(LogDelegate logDelegate: ChannelRegistry.slots) {
                    // Each relayed delegate gets its own copy of args, so a change one makes to
                    // the array does not reach the next.
                    logDelegate.debug(message, Arrays.copyOf(args, args.length));
                }
                return;
            default:
                this.log(Log.DEBUG, (Throwable)null, message, Arrays.copyOf(args, args.length));
        }
    }

    public void errorWithMessage(Throwable throwable, String message, Object... args) {
        switch(this.kind) {
            case 0:
                for(LogDelegate logDelegate: ChannelRegistry.slots) {
                    logDelegate.errorWithMessage(throwable, message, Arrays.copyOf(args, args.length));
                }
                return;
            default:
                this.log(Log.ERROR, throwable, message, Arrays.copyOf(args, args.length));
        }
    }

    public void debugWithThrowable(Throwable throwable, String message, Object... args) {
        switch(this.kind) {
            case 0:
                for(LogDelegate logDelegate: ChannelRegistry.slots) {
                    logDelegate.debugWithThrowable(throwable, message, Arrays.copyOf(args, args.length));
                }
                return;
            default:
                this.log(Log.DEBUG, throwable, message, Arrays.copyOf(args, args.length));
        }
    }

    public void error(String message, Object... args) {
        switch(this.kind) {
            case 0:
                for(LogDelegate logDelegate: ChannelRegistry.slots) {
                    logDelegate.error(message, Arrays.copyOf(args, args.length));
                }
                return;
            default:
                this.log(Log.ERROR, (Throwable)null, message, Arrays.copyOf(args, args.length));
        }
    }

    /**
     * Sends a null message, so log uses the stack trace alone as the text.
     */
    public void errorWithThrowable(Throwable throwable) {
        switch(this.kind) {
            case 0:
                for(LogDelegate logDelegate: ChannelRegistry.slots) {
                    logDelegate.errorWithThrowable(throwable);
                }
                return;
            default:
                this.log(Log.ERROR, throwable, (String)null);
        }
    }

    public void info(String message, Object... args) {
        switch(this.kind) {
            case 0:
                for(LogDelegate logDelegate: ChannelRegistry.slots) {
                    logDelegate.info(message, Arrays.copyOf(args, args.length));
                }
                return;
            default:
                this.log(Log.INFO, (Throwable)null, message, Arrays.copyOf(args, args.length));
        }
    }

    public void warnWithThrowable(Throwable throwable, String message, Object... args) {
        switch(this.kind) {
            case 0:
                for(LogDelegate logDelegate: ChannelRegistry.slots) {
                    logDelegate.warnWithThrowable(throwable, message, Arrays.copyOf(args, args.length));
                }
                return;
            default:
                this.log(Log.WARN, throwable, message, Arrays.copyOf(args, args.length));
        }
    }

    public void warn(String message, Object... args) {
        switch(this.kind) {
            case 0:
                for(LogDelegate logDelegate: ChannelRegistry.slots) {
                    logDelegate.warn(message, Arrays.copyOf(args, args.length));
                }
                return;
            default:
                this.log(Log.WARN, (Throwable)null, message, Arrays.copyOf(args, args.length));
        }
    }

    /**
     * Builds the text in three cases. A non-empty message goes through String.format only when
     * args exist, so "100%" with no args stays as is, and then the stack trace is appended after a
     * newline. A null or empty message becomes the stack trace alone. With neither a message nor a
     * throwable, nothing happens. For example, (ERROR, null, "Rate %d", 5) gives "Rate 5".
     */
    public final void log(int priority, Throwable throwable, String message, Object... args) {
        ThreadLocal threadLocal = this.localMessage;
        // The per-thread value is cleared on every call, whatever the later branches do.
        if(threadLocal.get() != null) {
            threadLocal.remove();
        }

        if(message != null && message.length() != 0) {
            if(args.length != 0) {
                message = String.format(message, Arrays.copyOf(args, args.length));
            }

            if(throwable != null) {
                // 256 is only the starting capacity; the writer grows for longer traces.
                StringWriter stringWriter = new StringWriter(256);
                PrintWriter printWriter = new PrintWriter(stringWriter, false);
                throwable.printStackTrace(printWriter);
                printWriter.flush();
                message = String.valueOf(message) + "\n" + stringWriter.toString();
            }
        }
        else {
            if(throwable == null) {
                return;
            }
            StringWriter stringWriter = new StringWriter(256);
            PrintWriter printWriter = new PrintWriter(stringWriter, false);
            throwable.printStackTrace(printWriter);
            printWriter.flush();
            message = stringWriter.toString();
        }

        switch(this.kind) {
            case 0:
                // Kind 0 only relays, so reaching the report step with it is treated as an error.
                throw new AssertionError();
            default:
                StringDecoder.decode(-2161291734264L, TypeUtils.encodedStrings);
                // Verbose, debug and info messages are not reported
                if(priority != Log.VERBOSE && priority != Log.DEBUG && priority != Log.INFO) {
                    // Looks up Crashlytics on the default FirebaseApp, whose getInstance throws
                    // IllegalStateException if Firebase has not been initialized. A missing
                    // component is only logged as a warning.
                    FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance()
                            .get(FirebaseCrashlytics.class);
                    if(crashlytics != null) {
                        // Without a throwable, the built text is wrapped in a new Exception so
                        // that Crashlytics gets a record carrying that message. With one, the
                        // throwable itself is recorded and the built text is not sent.
                        if(throwable == null) {
                            Exception exception = new Exception(message);
                            Map attributes = Collections.EMPTY_MAP;
                            crashlytics.recordException(exception);
                        }
                        else {
                            Map attributes = Collections.EMPTY_MAP;
                            crashlytics.recordException(throwable);
                        }
                    }
                    else {
                        Log.w("FirebaseCrashlytics", "FirebaseCrashlytics component is not present.");
                    }
                }
                return;
        }

    }

    @Override
    protected void log(int priority, String tag, String message, Throwable throwable) {
        // Timber's callback: the tag is not used and no args are passed, so log applies no
        // String.format to the message.
        log(priority, throwable, message);
    }

}
