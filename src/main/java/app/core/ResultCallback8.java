/*
 * Adapts several callback styles into resumptions of one Continuation3: an HTTP call callback, a
 * Tasks OnCompleteListener and status listeners. HTTP outcomes become either a value or a Failure
 * that wraps the exception, and kind chooses how strict the success path is. The handleResponse,
 * onException and onComplete methods resume the continuation directly. The remaining listener
 * methods resume only when the continuation's context is a PendingState and otherwise drop the
 * result.
 */
package app.core;

import retrofit2.Callback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;

import kotlin.Pair;

@SuppressWarnings({ "rawtypes", "unchecked" })
public final class ResultCallback8 implements CredentialCallback,Callback,StateListener,OnCompleteListener {
  // Selects the handleResponse branch: 1 rejects a null success body, 2 passes it on, and any
  // other value hands over the raw response.
  public final int kind;
  public final Continuation3 continuation;

  public ResultCallback8(Continuation3 continuation, int kind) {
    this.kind = kind;
    this.continuation = continuation;
  }

  // Resumes with the result and args joined into one Pair.
  public void onResponseBody(StatusResult result, ListPair2 args) {
    String[] keys = StringKeys.VALUES;
    StringDecoder.decode(-23039127760120L, keys);
    StringDecoder.decode(-23099257302264L, keys);
    Continuation3 cont = continuation;
    if (cont.getContext() instanceof PendingState) {
      cont.resumeWith(new Pair<>(result, args));
    }
  }

  @Override
  public void handleResponse(Call call, TypedHolder response) {
    int kind = this.kind;
    Continuation3 cont = this.continuation;
    switch(kind) {
      case 1:
        if (response.info.isSuccessful) {
          Object body = response.body;
          // A successful response with no body fails with NullBodyException. The exception names
          // the declaring type and method, read from the MethodInvocation that the request's
          // converter resolves.
          if (body == null) {
            Bridge response2 = call.getResponse();
            ClassRef ref = ReflectionHelper.wrap(MethodInvocation.class);
            Class refClass = ref.javaClass;
            Object method = refClass.cast(((Converter) response2.converter).resolve(ref));
            MethodInvocation em = (MethodInvocation)method;
            Class type = em.type;
            Method invoked = em.method;
            NullBodyException exception = new NullBodyException("Response from " + type.getName() + "." + invoked.getName()
                + " was null but response body type was declared as non-null");
            cont.resumeWith(new Failure(exception));
          } else {
            cont.resumeWith(body);
          }
        } else {
          // Unsuccessful responses become a Failure carrying an HttpException for the whole
          // response.
          HttpException exception = new HttpException(response);
          cont.resumeWith(new Failure(exception));
        }
        return;
      case 2:
        if (response.info.isSuccessful) {
          // Kind 2 accepts a null body as the value.
          cont.resumeWith(response.body);
        } else {
          HttpException exception = new HttpException(response);
          cont.resumeWith(new Failure(exception));
        }
        return;
      default:
        cont.resumeWith(response);
        return;
    }
  }

  public void onSuccess(Object result) {
    ResultHolder2 value = (ResultHolder2) result;
    Continuation3 cont = continuation;
    if (cont.getContext() instanceof PendingState) {
      cont.resumeWith(value);
    }
  }

  public void onValue(Object result) {
    InvalidTypeException error = (InvalidTypeException) result;
    Continuation3 cont = continuation;
    if (cont.getContext() instanceof PendingState) {
      Failure result2 = new Failure(error);
      cont.resumeWith(result2);
    }
  }

  @Override
  public void onException(Call call, Throwable response) {
    int kind = this.kind;
    Continuation3 cont = this.continuation;
    // Every kind resumes with the throwable wrapped in a Failure.
    switch(kind) {
      case 1:
        cont.resumeWith(new Failure(response));
        return;
      case 2:
        cont.resumeWith(new Failure(response));
        return;
      default:
        cont.resumeWith(new Failure(response));
        return;
    }
  }

  @Override
  public void onStateChanged(StatusResult newState) {
    String[] keys = StringKeys.VALUES;
    StringDecoder.decode(-9368246856952L, keys);
    // debugCode 0 counts as success and resumes with true. Any other code is logged together with
    // its message and resumes with false.
    boolean stype = newState.debugCode == 0;
    if (!stype) {
      ChannelRegistry.EMPTY_SLOT.logError(new StringBuilder(StringDecoder.decode(-9398311628024L, keys)).append(newState.debugCode)
          .append(StringDecoder.decode(-9565815352568L, keys)).append(newState.message).toString());
    } else {
      ChannelRegistry.EMPTY_SLOT.logInfo(StringDecoder.decode(-9634534829304L, keys));
    }

    Continuation3 cont = this.continuation;
    if (cont.getContext() instanceof PendingState) {
      Boolean result = stype;
      cont.resumeWith(result);
    }
  }

  @Override
  public void onComplete(Task completedTask) {
    // An exception takes precedence over the result. A cancelled task without an exception cancels
    // the continuation instead of resuming it.
    Exception exception = completedTask.getException();
    Continuation3 cont = continuation;
    if (exception != null) {
      Failure result = new Failure(exception);
      cont.resumeWith(result);
    } else {
      if (completedTask.isCanceled()) {
        cont.cancel(null);
      } else {
        Object result = completedTask.getResult();
        cont.resumeWith(result);
      }
    }
  }

  @Override
  public void onReset() {
    // Logs and then resumes with false, but only while the continuation is still pending.
    ChannelRegistry.EMPTY_SLOT.logInfo(StringDecoder.decode(-9733319077112L, StringKeys.VALUES));
    Continuation3 cont = continuation;
    if (cont.getContext() instanceof PendingState) {
      cont.resumeWith(Boolean.FALSE);
    }
  }

}
