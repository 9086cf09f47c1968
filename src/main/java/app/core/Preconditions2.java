/*
 * Brings several unrelated callback implementations together with a set of static helpers that
 * only throw. provideSurface builds a Surface for a surface request, releaseCapture drains and
 * closes one image, apply returns null, and else_ passes a registrar's component list through
 * unchanged. Every static fail method always throws, so a caller still needs its own return or
 * throw after the call for the compiler's flow analysis.
 */
package app.core;

import androidx.arch.core.util.Function;

import android.graphics.ImageDecoder;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.gson.JsonIOException;

import java.security.GeneralSecurityException;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Objects;

public final class Preconditions2 implements Initializable, CompressorStreamProvider, ComponentRegistrarProcessor, Function {

   @Override
   public void provideSurface(SurfaceRequest request) {
      // Texture name 0. The buffer is sized to the requested resolution before the Surface wraps
      // it, so producers draw at that size.
      SurfaceTexture surfaceTexture = new SurfaceTexture(0);
      surfaceTexture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
      // Detached at once so that a later consumer can attach the texture to its own GL context.
      surfaceTexture.detachFromGLContext();
      Surface surface = new Surface(surfaceTexture);
      DirectExecutor2 de = DirectExecutor2.getInstance();
      // Given both the Surface and its texture so that both can be handled together once the
      // request finishes with them.
      SurfaceRelease rel = new SurfaceRelease(surface, 0, surfaceTexture);
      request.provideSurface(surface, de, rel);
   }

   @Override
   public Object apply(Object obj) {
      return null;
   }


  @Override
  public void releaseCapture(ImageAnalysisPipe imageReader) {
		final String TAG = "CaptureNode";
      try {
			// Takes one image and closes it straight away, so the reader does not keep it held. A
			// null result means nothing was waiting, and nothing is closed.
			final AutoCloseable frame = imageReader.acquireNextImage();
			DebugFlags.log(TAG);
			if (frame != null) {
				StringDecoder.decode();
				Objects.toString(frame);
				DebugFlags.log(TAG);
				frame.close();
			}
		} catch (final IllegalStateException e) {
		} catch (final Exception e) {
			// rethrow never returns; the throw keyword only marks the end of control flow for the
			// compiler, which lets checked exceptions escape without being declared.
			throw rethrow(e);
		}
	}


@Override
public List else_(ComponentRegistrar registrar) {
    return registrar.getComponents();}
    public Preconditions2() {
   }

   /**
    * The argument is ignored; this behaves exactly like the no-argument constructor.
    */
   public Preconditions2(Callback4  p0) {
      this();
   }

   public static void requireArgument(String message) {



      throw new IllegalArgumentException(message);


   }
   /**
    * The message is msg followed by e and then de, each converted with String.valueOf, so a null
    * prints as "null".
    */
   public static void failSecurity(Object e, Object de, String msg) throws GeneralSecurityException {
	  StringBuilder msgBuild =new StringBuilder(msg);
	  msgBuild.append(e);
      msgBuild.append(de);
      throw new GeneralSecurityException(msgBuild.toString());
   }
   public static void failAssertion(Object u) {
	      throw new AssertionError(u);
	   }
   public static void failIllegalArgument(Object args) {
	      throw new IllegalArgumentException(args.toString());
   }
   public static void failJson(Object e, String msg) {
 		StringBuilder msgBuild =new StringBuilder(msg);
   		// e.toString() is called directly, so a null e throws a NullPointerException here instead
   		// of appending "null".
   		msgBuild.append((Object)e.toString());
       throw new JsonIOException(msgBuild.toString());
   }
   public static void failAssertionWithMessage(Object e, String msg) {
		StringBuilder msgBuild =new StringBuilder(msg);
 		msgBuild.append(e);
       throw new AssertionError(msgBuild.toString());
   }
   
   /**
    * Appends to the caller's builder, so that builder is left changed even though the call always
    * throws.
    */
   public static void failIllegalStateBuilder(StringBuilder b, Object i, Object d) {
       b.append(i);
       b.append(d);
       String msg = b.toString();
        throw new IllegalStateException(msg.toString());
   }
   public static ImageDecoder.Source asImageSource(Object decoder) {
 	  // A plain cast: an object of the wrong type throws ClassCastException.
 	  return (ImageDecoder.Source) decoder;
   }
   public static void failConcurrentModification( ) {
	   throw new ConcurrentModificationException();
	}
   /**
    * Builds the text "<stream>#read(byte[]) returned invalid result: <read>" followed by a second
    * line saying the implementation is buggy.
    */
   public static void failInvalidRead(int read, Object stream) {
   	   StringBuilder b = new StringBuilder();
       b.append(stream);
       b.append("#read(byte[]) returned invalid result: ");
       b.append(read);
       b.append('\n');
       b.append("The InputStream implementation is buggy.");
        throw new IllegalStateException(b.toString());
   }
   public static void failIllegalArgumentChar(String msg, Object a, Object b, Object c, int d) {
	      // d is appended as a character, not a number: 65 adds 'A', so ("x", 1, 2, 3, 41) gives
	      // "x123)".
	      throw new IllegalArgumentException(new StringBuilder(msg).append(a).append(b).append(c).append((char) d).toString());
   }

   public static void failRuntime(String msg, Throwable cause) {
 	      throw new RuntimeException(msg, cause);
    }
   public static void failIllegalArgumentBuilder(StringBuilder b, Object cause) {

	      b.append(cause);
		  String res = b.toString();
		  throw new IllegalArgumentException(res);

   }
   public static void failNullPointer (String msg) {
      throw new NullPointerException(msg);
}
   public static void failIllegalArgumentIndex(String msg, int a , int b  ) {
	      // a is appended as a number and b as a character, so ("Bad index ", 3, 41) gives "Bad
	      // index 3)".
	      String msgM = new StringBuilder(msg).append(a).append((char) b).toString();
		  throw new IllegalArgumentException(msgM.toString());
   }
   public static void failIllegalStateMessage(String msgM ) {
		  throw new IllegalStateException(msgM);
  }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
	}
