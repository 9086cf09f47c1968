/*
 * Draws two camera textures into one registered output surface for each frame. renderFrame makes
 * the EGL context current and finds the EGL surface, building it on first use. It clears the
 * surface to opaque black, draws the front layer and then the back layer with blending, stamps the
 * presentation time and swaps buffers. prepare must run first, because it allocates the two
 * texture ids that the layers sample.
 */
package app.core;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Size;
import android.view.Surface;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class DualGlRenderer extends GlRendererBase {
    public final FlexHolder frontPipe;
    public final FlexHolder backPipe;

    /**
     * Both ids stay -1 until prepare assigns real texture ids.
     */
    public int frontTextureIndex = -1;
    public int backTextureIndex = -1;

    public DualGlRenderer(FlexHolder frontPipe, FlexHolder backPipe) {
        this.frontPipe = frontPipe;
        this.backPipe = backPipe;
    }

    @Override
    public final GraphicDeviceInfo prepare(DynamicRangeKey targets) {
        Map consumers = Collections.EMPTY_MAP;
        GraphicDeviceInfo state = super.prepare(targets);

        // These ids are what renderFrame passes for the front and back layers.
        frontTextureIndex = GlUtil.createTextureId();
        backTextureIndex = GlUtil.createTextureId();

        return state;
    }

    public final void renderFrame(long timeNs, Surface surface, RenderTransform camera, SurfaceTexture frontSurfaceTex, SurfaceTexture backSurfaceTex) {
        // The context must be current before the state is validated or any GL call is made.
        GlUtil.makeCurrent(eglContext, true);
        GlUtil.validate(renderState);
        HashMap surfaceMap = surfaces;

        // Drawing is allowed only to surfaces already registered in the surface map; otherwise the
        // precondition fails.
        Preconditions.condition(
                "The surface is not registered.",
                surfaceMap.containsKey(surface)
        );

        OutputSurface outputSurface = (OutputSurface) surfaceMap.get(surface);
        Objects.requireNonNull(outputSurface);

        // An entry still equal to GlUtil.NO_SURFACE gets its EGL surface built here and stored; if
        // creation returns null, the frame is skipped.
        if (outputSurface == GlUtil.NO_SURFACE) {
            outputSurface = createOutputSurface(surface);
            if (outputSurface == null) {
                return;
            }
            surfaceMap.put(surface, outputSurface);
        }

        EGLSurface eglSurface = outputSurface.eglSurface;
        // The current EGL surface changes only when the target differs from the last one drawn.
        if (surface != currentSurface) {
            makeCurrent(eglSurface);
            currentSurface = surface;
        }

        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        // Front is drawn first and back second, so with blending the back layer lands over the
        // front.
        int tex1Index = frontTextureIndex;
        drawLayer(outputSurface, camera, frontSurfaceTex, frontPipe, tex1Index, true);

        int tex2Index = backTextureIndex;
        drawLayer(outputSurface, camera, backSurfaceTex, backPipe, tex2Index, false);

        EGLExt.eglPresentationTimeANDROID(display, eglSurface, timeNs);

        // Failure shows only in the swap's boolean result; in that case the surface is handed to
        // dropSurface.
        if (!EGL14.eglSwapBuffers(display, eglSurface)) {
            String errorHex = Integer.toHexString(EGL14.eglGetError());
            Log2.error("DualOpenGlRenderer");
            dropSurface(surface, false);
        }
    }

    /**
     * Draws one textured quad over the whole target viewport: the texture transform is combined
     * with one of the camera's matrices, then a model matrix scales and moves the quad using the
     * holder's two pairs.
     */
    public final void drawLayer(OutputSurface target, RenderTransform camera, SurfaceTexture surfaceTexture, FlexHolder layoutInfo, int layerIndex, boolean isMainTarget) {
        activateTexture(layerIndex);

        int w = target.width;
        int h = target.height;
        GLES20.glViewport(0, 0, w, h);
        GLES20.glScissor(0, 0, w, h);

        float[] mainMatrix = new float[16];
        surfaceTexture.getTransformMatrix(mainMatrix);

        float[] secondaryMatrix = new float[16];
        // isMainTarget chooses which of the camera's two matrices is combined with the texture
        // transform.
        float[] viewMatrix = isMainTarget ? camera.w : camera.x;

        // The texture transform is the left factor: secondaryMatrix = mainMatrix × viewMatrix.
        Matrix.multiplyMM(secondaryMatrix, 0, mainMatrix, 0, viewMatrix, 0);

        ShaderProgram program = shaderProgram;
        program.getClass();

        // Only a matrix-capable program receives the combined texture matrix; other programs skip
        // that uniform.
        if (program instanceof MatrixShaderProgram) {
            int matrixUniformLocation = ((MatrixShaderProgram) program).matrixLocation;
            GLES20.glUniformMatrix4fv(matrixUniformLocation, 1, false, secondaryMatrix, 0);
            GlUtil.checkGlError("glUniformMatrix4fv");
        }

        FloatPair layoutConfig = (FloatPair) layoutInfo.primary;

        // A 1000×800 target with scale pair (0.5, 0.25) gives a 500×200 frame. The int cast
        // truncates, so a width of 1001 gives 500 and a scale of 500/1001.
        FloatPair forcedRes = (FloatPair) layoutInfo.secondary;
        float normFactorW = (Float) forcedRes.x;
        float totalWidth = w * normFactorW;
        float normFactorH = (Float) forcedRes.y;
        float totalHeight = h * normFactorH;

        Size frameSize = new Size((int) totalWidth, (int) totalHeight);
        Size surfaceSize = new Size(w, h);

        float[] physicalScaleMatrix = new float[16];
        Matrix.setIdentityM(physicalScaleMatrix, 0);

        float[] positionMatrix = new float[16];
        Matrix.setIdentityM(positionMatrix, 0);

        float[] finalRenderMatrix = new float[16];
        Matrix.setIdentityM(finalRenderMatrix, 0);

        Matrix.scaleM(
                physicalScaleMatrix,
                0,
                frameSize.getWidth() / (float) surfaceSize.getWidth(),
                frameSize.getHeight() / (float) surfaceSize.getHeight(),
                1f
        );

        FloatPair uiOffset = layoutConfig;
        float offsetX = 0f;
        float offsetY = 0f;

        float safeWidth = (Float) forcedRes.x;
        // The offset is the primary pair divided by the scale pair and is computed when either
        // scale is non-zero; offset (0.2, 0.1) with scale (0.5, 0.25) gives a translation of (0.4,
        // 0.4).
        if (safeWidth != 0f || (Float) forcedRes.y != 0f) {
            offsetX = (Float) uiOffset.x / (Float) forcedRes.x;
            offsetY = (Float) uiOffset.y / (Float) forcedRes.y;
        }

        Matrix.translateM(positionMatrix, 0, offsetX, offsetY, 0f);
        // final = scale × translate, so a vertex is translated first and then scaled; the scaled
        // translation comes back to the primary pair, because 0.4 × 0.5 = 0.2.
        Matrix.multiplyMM(finalRenderMatrix, 0, physicalScaleMatrix, 0, positionMatrix, 0);

        GLES20.glUniformMatrix4fv(program.mvpLocation, 1, false, finalRenderMatrix, 0);
        GlUtil.checkGlError("glUniformMatrix4fv");

        GLES20.glUniform1f(program.alphaLocation, 1.0f);
        GlUtil.checkGlError("glUniform1f");

        // Blending is turned on only for this draw and turned off after it. 770 and 771 are
        // GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, and 1 is GL_ONE, used for the alpha channel.
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFuncSeparate(
            770, 771, 1, 771
        );

        // Four vertices drawn as a triangle strip make the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GlUtil.checkGlError("glDrawArrays");

        GLES20.glDisable(GLES20.GL_BLEND);
    }
}
