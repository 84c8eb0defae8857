/*
 * Renders a stream of spherical video frames onto an output SurfaceTexture on its own thread.
 * setOutputSurface must run before the thread starts; awaitSurfaceTexture then blocks until run
 * has built an EGL context, a shader program and the input SurfaceTexture whose frames the shader
 * samples. The loop redraws whenever lock is notified by a new frame, an orientation change, a
 * resize or release, building a 3x3 view matrix from the sensor orientation plus drag-driven yaw
 * and pitch. release ends the loop, and run's finally block stops sensors and frees EGL on the
 * render thread.
 */
package app.ads;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import ads.ServiceLocator;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.concurrent.CountDownLatch;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import ads.client.AdServiceRegistry;

public final class SphericalVideoProcessor extends Thread implements Task, SurfaceTexture.OnFrameAvailableListener {
    public EGLContext eglContext;
    /**
     * Set only by release under lock; the loop checks it each pass and again under lock before
     * waiting.
     */
    public volatile boolean stopped;
    public EGLSurface eglSurface;
    public EGL10 egl10;
    public EGLDisplay eglDisplay;
    /**
     * Sensor-derived yaw correction; stays NaN until the first successful sensor reading in run
     * fixes it once.
     */
    public float yawOffset;
    public float pitch;
    /**
     * Frames announced by onFrameAvailable but not yet latched with updateTexImage; the loop
     * drains it to zero each pass.
     */
    public int pendingFrames;
    public int program;
    /**
     * Set by setViewSize and at loop start so the loop reapplies glViewport and the field-of-view
     * uniforms, then clears it.
     */
    public volatile boolean viewportChanged;
    /**
     * Monitor the render loop waits on; release, setViewSize, onFrameAvailable and
     * onOrientationChanged each notify it.
     */
    public final Object lock;
    /**
     * Row-major 3x3 matrices of 9 floats; the loop rewrites each of them on every pass.
     */
    public final float[] sensorMatrix;
    public SurfaceTexture outputSurfaceTexture;
    public final OrientationProvider orientationProvider;
    /**
     * run counts it down once on every exit from setup, success or failure.
     */
    public final CountDownLatch countDownLatch;
    public final float[] tiltMatrix;
    public final float[] yawTiltMatrix;
    public final float[] orientedMatrix;
    public final float[] pitchMatrix;
    public final float[] yawMatrix;
    public final float[] viewMatrix;
    public final FloatBuffer vertexBuffer;
    public SurfaceTexture surfaceTexture;
    public int viewWidth;
    public int viewHeight;
    /**
     * Drag-driven yaw in radians, changed by rotateView and, unlike pitch, never clamped.
     */
    public float yaw;
    public int matrixUniform;

    public SphericalVideoProcessor(Context context) {
        super("SphericalVideoProcessor");
        float[] vertices = VERTICES;
        int length = vertices.length;
        // 48 bytes holds the 12 floats of VERTICES at 4 bytes each, in direct native-order memory
        // that glVertexAttribPointer can read.
        this.vertexBuffer = ByteBuffer.allocateDirect(48).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // put leaves the position at 12; rewinding to 0 makes GL read from the first vertex.
        this.vertexBuffer.put(vertices).position(0);
        this.sensorMatrix = new float[9];
        this.tiltMatrix = new float[9];
        this.yawTiltMatrix = new float[9];
        this.orientedMatrix = new float[9];
        this.pitchMatrix = new float[9];
        this.yawMatrix = new float[9];
        this.viewMatrix = new float[9];
        // NaN marks that no offset exists yet.
        this.yawOffset = Float.NaN;
        this.orientationProvider = new OrientationProvider(context);
        this.orientationProvider.setListener(this);
        this.countDownLatch = new CountDownLatch(1);
        this.lock = new Object();
    }

    public final SurfaceTexture awaitSurfaceTexture() {
        // With no output surface, never set or cleared by release, returns null at once without
        // waiting.
        if (this.outputSurfaceTexture == null) {
            return null;
        }
        try {
            // Blocks until run finishes setup; an interrupt ends the wait early and is swallowed.
            this.countDownLatch.await();
        } catch (InterruptedException ignored) {
        }
        // Non-null only after successful setup, since run assigns surfaceTexture on that path
        // alone, just before counting down.
        return this.surfaceTexture;
    }

    /**
     * run reads the surface at startup to create its window surface; width and height also feed
     * rotateView scaling and the first viewport.
     */
    public final void setOutputSurface(SurfaceTexture surfaceTexture, int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
        this.outputSurfaceTexture = surfaceTexture;
    }

    public final void release() {
        // Setting stopped and notifying under lock wakes a waiting loop, which exits so run's
        // finally block releases EGL on the render thread.
        synchronized (this.lock) {
            this.stopped = true;
            this.outputSurfaceTexture = null;
            this.lock.notifyAll();
        }
    }

    // Returns true if any of the EGL release calls succeeded.
    public final boolean releaseEgl() {
        boolean released = false;
        // The surface is unbound from the context before it is destroyed; each handle is nulled so
        // a repeated call skips it.
        if (!(this.eglSurface == null || this.eglSurface == EGL10.EGL_NO_SURFACE)) {
            boolean madeCurrent = this.egl10.eglMakeCurrent(this.eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            released = this.egl10.eglDestroySurface(this.eglDisplay, this.eglSurface) | madeCurrent;
            this.eglSurface = null;
        }
        if (this.eglContext != null) {
            released |= this.egl10.eglDestroyContext(this.eglDisplay, this.eglContext);
            this.eglContext = null;
        }
        // A null display was never obtained or is already terminated; only the surface and context
        // results count then.
        if (this.eglDisplay == null) {
            return released;
        }
        boolean terminated = this.egl10.eglTerminate(this.eglDisplay);
        this.eglDisplay = null;
        return terminated | released;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Counted here and drained by the loop; notifying under lock wakes the loop if it is
        // waiting.
        this.pendingFrames++;
        synchronized (this.lock) {
            this.lock.notifyAll();
        }
    }

    public final void rotateView(float deltaX, float deltaY) {
        float maxDimension;
        // Scaling by the larger view side means a drag across that whole side turns the view by
        // 1.74532924 radians.
        if (this.viewWidth > this.viewHeight) {
            maxDimension = this.viewWidth;
        } else {
            maxDimension = this.viewHeight;
        }
        // E.g. viewWidth 1000, viewHeight 500, deltaX 100, deltaY 50: yawDelta 0.1745 and
        // pitchDelta 0.0873, so yaw drops by 0.1745 and pitch by 0.0873.
        float yawDelta = (1.74532924f * deltaX) / maxDimension;
        float pitchDelta = (1.74532924f * deltaY) / maxDimension;
        this.yaw -= yawDelta;
        float newPitch = this.pitch - pitchDelta;
        this.pitch = newPitch;
        // Pitch is clamped to -1.57079637 through 1.57079637.
        if (newPitch < -1.57079637f) {
            this.pitch = -1.57079637f;
            newPitch = -1.57079637f;
        }
        if (newPitch > 1.57079637f) {
            this.pitch = 1.57079637f;
        }
    }

    public final void setViewSize(int width, int height) {
        synchronized (this.lock) {
            this.viewWidth = width;
            this.viewHeight = height;
            // Set under lock, so the loop's check before waiting cannot miss it; the new size is
            // applied after the next draw.
            this.viewportChanged = true;
            this.lock.notifyAll();
        }
    }

    @Override
    public final void onOrientationChanged() {
        synchronized (this.lock) {
            // Only wakes the loop; the new orientation is fetched by readMatrix on its next pass.
            this.lock.notifyAll();
        }
    }

    @Override
    public final void run() {
        // With no output surface there is nothing to render to; the countdown lets
        // awaitSurfaceTexture callers return null.
        if (this.outputSurfaceTexture == null) {
            AdLog.error("SphericalVideoProcessor started with no output texture.");
            this.countDownLatch.countDown();
            return;
        }
        // True only when the display, config, context and window surface all succeed and the
        // context is made current.
        boolean eglReady = false;
        this.egl10 = (EGL10) EGLContext.getEGL();
        this.eglDisplay = this.egl10.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if (this.eglDisplay != EGL10.EGL_NO_DISPLAY) {
            int[] version = new int[2];
            if (this.egl10.eglInitialize(this.eglDisplay, version)) {
                EGLConfig[] configs = new EGLConfig[1];
                int[] configCount = new int[1];
                // A failed call or zero matching configs leaves configs[0] null, which skips
                // context creation.
                if (!this.egl10.eglChooseConfig(this.eglDisplay, new int[]{12352, 4, 12344}, configs, 1, configCount) || configCount[0] <= 0) {
                    configs[0] = null;
                }
                if (configs[0] != null) {
                    this.eglContext = this.egl10.eglCreateContext(this.eglDisplay, configs[0], EGL10.EGL_NO_CONTEXT, new int[]{12440, 2, 12344});
                    if (this.eglContext != null && this.eglContext != EGL10.EGL_NO_CONTEXT) {
                        // The window surface wraps outputSurfaceTexture, so eglSwapBuffers
                        // presents each drawn frame there.
                        this.eglSurface = this.egl10.eglCreateWindowSurface(this.eglDisplay, configs[0], this.outputSurfaceTexture, null);
                        // eglMakeCurrent binds the context to this thread, which every later
                        // GLES20 call here relies on.
                        if (this.eglSurface != null && this.eglSurface != EGL10.EGL_NO_SURFACE
                                && this.egl10.eglMakeCurrent(this.eglDisplay, this.eglSurface, this.eglSurface, this.eglContext)) {
                            eglReady = true;
                        }
                    }
                }
            }
        }
        // A shader source comes from its flag only when the flag's value differs from its default;
        // otherwise the built-in source is used.
        Flag flag = FeatureFlags3.VERTEX_SHADER;
        // The built-in vertex shader passes each position straight through and also hands it to
        // the fragment shader as pos.
        String vertexSource = !((String) AdServiceRegistry.getInstance().get(flag)).equals(flag.getDefaultValue()) ? (String) AdServiceRegistry.getInstance().get(flag) : "attribute highp vec3 aPosition;varying vec3 pos;void main() {  gl_Position = vec4(aPosition, 1.0);  pos = aPosition;}";
        int vertexShader = compileShader(35633, vertexSource);
        int programId = 0;
        // compileShader returns 0 on failure; the fragment shader and program are then skipped and
        // programId stays 0.
        if (vertexShader != 0) {
            Flag flag2 = FeatureFlags3.FRAGMENT_SHADER;
            // The built-in fragment shader turns pos into a ray scaled by tan(uFOVx) and
            // tan(uFOVy), rotates it by uVMat and maps its direction to texture coordinates with
            // atan and acos; e.g. ray (0, 0, -1) gives texCrd (0.5, about 0.5), the texture
            // centre.
            String fragmentSource = !((String) AdServiceRegistry.getInstance().get(flag2)).equals(flag2.getDefaultValue()) ? (String) AdServiceRegistry.getInstance().get(flag2) : "#extension GL_OES_EGL_image_external : require\n#define INV_PI 0.3183\nprecision highp float;varying vec3 pos;uniform samplerExternalOES uSplr;uniform mat3 uVMat;uniform float uFOVx;uniform float uFOVy;void main() {  vec3 ray = vec3(pos.x * tan(uFOVx), pos.y * tan(uFOVy), -1);  ray = (uVMat * ray).xyz;  ray = normalize(ray);  vec2 texCrd = vec2(    0.5 + atan(ray.x, - ray.z) * INV_PI * 0.5, acos(ray.y) * INV_PI);  gl_FragColor = vec4(texture2D(uSplr, texCrd).xyz, 1.0);}";
            int fragmentShader = compileShader(35632, fragmentSource);
            if (fragmentShader != 0) {
                programId = GLES20.glCreateProgram();
                checkGlError("createProgram");
                if (programId != 0) {
                    GLES20.glAttachShader(programId, vertexShader);
                    checkGlError("attachShader");
                    GLES20.glAttachShader(programId, fragmentShader);
                    checkGlError("attachShader");
                    GLES20.glLinkProgram(programId);
                    checkGlError("linkProgram");
                    int[] linkStatus = new int[1];
                    GLES20.glGetProgramiv(programId, 35714, linkStatus, 0);
                    checkGlError("getProgramiv");
                    // Only a link status of 1 keeps the program; otherwise its log is written and
                    // it is deleted, leaving programId 0.
                    if (linkStatus[0] == 1) {
                        GLES20.glValidateProgram(programId);
                        checkGlError("validateProgram");
                    } else {
                        Log.e("SphericalVideoRenderer", "Could not link program: ");
                        Log.e("SphericalVideoRenderer", GLES20.glGetProgramInfoLog(programId));
                        GLES20.glDeleteProgram(programId);
                        checkGlError("deleteProgram");
                        programId = 0;
                    }
                }
            }
        }
        this.program = programId;
        // The GL setup below runs on either outcome; the combined check after it decides whether
        // rendering starts.
        GLES20.glUseProgram(this.program);
        checkGlError("useProgram");
        int positionAttribute = GLES20.glGetAttribLocation(this.program, "aPosition");
        // Three floats per vertex with a 12-byte stride read the 12 floats of VERTICES as four
        // vertices.
        GLES20.glVertexAttribPointer(positionAttribute, 3, 5126, false, 12, this.vertexBuffer);
        checkGlError("vertexAttribPointer");
        GLES20.glEnableVertexAttribArray(positionAttribute);
        checkGlError("enableVertexAttribArray");
        int[] textures = new int[1];
        // One texture is created and configured here; the SurfaceTexture built from textureId
        // later streams frames into it.
        GLES20.glGenTextures(1, textures, 0);
        checkGlError("genTextures");
        int textureId = textures[0];
        GLES20.glBindTexture(36197, textureId);
        checkGlError("bindTextures");
        GLES20.glTexParameteri(36197, 10240, 9729);
        checkGlError("texParameteri");
        GLES20.glTexParameteri(36197, 10241, 9729);
        checkGlError("texParameteri");
        GLES20.glTexParameteri(36197, 10242, 33071);
        checkGlError("texParameteri");
        GLES20.glTexParameteri(36197, 10243, 33071);
        checkGlError("texParameteri");
        this.matrixUniform = GLES20.glGetUniformLocation(this.program, "uVMat");
        // uVMat starts as the identity until the loop uploads the real view matrix.
        GLES20.glUniformMatrix3fv(this.matrixUniform, 1, false, new float[]{1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 1.0f}, 0);
        // Either failure is reported and EGL released; the latch still counts down, so
        // awaitSurfaceTexture returns null.
        if (!eglReady || this.program == 0) {
            String message = "EGL initialization failed: " + GLUtils.getEGLErrorString(this.egl10.eglGetError());
            AdLog.error(message);
            ServiceLocator.getThreadPool().reportThrowable(new Throwable(message), "SphericalVideoProcessor.run.1");
            releaseEgl();
            this.countDownLatch.countDown();
            return;
        }
        // surfaceTexture must be assigned before countDown, since awaitSurfaceTexture reads it as
        // soon as the latch opens.
        this.surfaceTexture = new SurfaceTexture(textureId);
        this.surfaceTexture.setOnFrameAvailableListener(this);
        this.countDownLatch.countDown();
        // Sensors start only after setup succeeds; the finally block below stops them.
        this.orientationProvider.start();
        try {
            // Forces the first pass to set the viewport and field-of-view uniforms.
            this.viewportChanged = true;
            while (!this.stopped) {
                // updateTexImage latches the newest frame into the texture; each call pays off one
                // pending count.
                while (this.pendingFrames > 0) {
                    this.surfaceTexture.updateTexImage();
                    this.pendingFrames--;
                }
                // readMatrix fills sensorMatrix and returns false when no reading is available,
                // which selects the fixed fallback below.
                if (this.orientationProvider.readMatrix(this.sensorMatrix)) {
                    if (Float.isNaN(this.yawOffset)) {
                        // Derive the starting yaw from the first sensor reading.
                        float[] matrix = this.sensorMatrix;
                        // Multiplying by (0, 1, 0) picks the matrix's middle column; e.g.
                        // matrix[1] 0 and matrix[4] 1 give atan2 of 1.5708 and a yawOffset of 0.
                        float[] up = {0.0f, 1.0f, 0.0f};
                        float[] rotatedUp = new float[3];
                        rotatedUp[0] = (matrix[0] * up[0]) + (matrix[1] * up[1]) + (matrix[2] * up[2]);
                        rotatedUp[1] = (matrix[3] * up[0]) + (matrix[4] * up[1]) + (matrix[5] * up[2]);
                        rotatedUp[2] = (up[0] * matrix[6]) + (matrix[7] * up[1]) + (matrix[8] * up[2]);
                        this.yawOffset = -(((float) Math.atan2(rotatedUp[1], rotatedUp[0])) - 1.57079637f);
                    }
                    setRotationZ(this.yawMatrix, this.yaw + this.yawOffset);
                } else {
                    // Without sensor data the orientation is a fixed X rotation of -1.5708 and
                    // only the drag yaw applies.
                    setRotationX(this.sensorMatrix, (float) (-1.5707963267948966d));
                    setRotationZ(this.yawMatrix, this.yaw);
                }
                setRotationX(this.tiltMatrix, (float) 1.5707963267948966d);
                // The view matrix is pitch × sensor × (yaw × tilt); matrix products do not
                // commute, so this order decides which rotation applies first.
                multiplyMatrices(this.yawTiltMatrix, this.yawMatrix, this.tiltMatrix);
                multiplyMatrices(this.orientedMatrix, this.sensorMatrix, this.yawTiltMatrix);
                setRotationX(this.pitchMatrix, this.pitch);
                multiplyMatrices(this.viewMatrix, this.pitchMatrix, this.orientedMatrix);
                GLES20.glUniformMatrix3fv(this.matrixUniform, 1, false, this.viewMatrix, 0);
                GLES20.glDrawArrays(5, 0, 4);
                checkGlError("drawArrays");
                // glFinish waits for the draw to complete before the swap presents it on the
                // output surface.
                GLES20.glFinish();
                this.egl10.eglSwapBuffers(this.eglDisplay, this.eglSurface);
                // Runs after the swap, so a new size and field of view show from the next draw.
                if (this.viewportChanged) {
                    GLES20.glViewport(0, 0, this.viewWidth, this.viewHeight);
                    checkGlError("viewport");
                    int fovXUniform = GLES20.glGetUniformLocation(this.program, "uFOVx");
                    int fovYUniform = GLES20.glGetUniformLocation(this.program, "uFOVy");
                    // The larger side gets 0.87266463 and the other is scaled by the aspect ratio;
                    // e.g. 1000 by 500 gives uFOVx 0.8727 and uFOVy 0.4363.
                    if (this.viewWidth > this.viewHeight) {
                        GLES20.glUniform1f(fovXUniform, 0.87266463f);
                        GLES20.glUniform1f(fovYUniform, (0.87266463f * this.viewHeight) / this.viewWidth);
                    } else {
                        GLES20.glUniform1f(fovXUniform, (0.87266463f * this.viewWidth) / this.viewHeight);
                        GLES20.glUniform1f(fovYUniform, 0.87266463f);
                    }
                    this.viewportChanged = false;
                }
                // An interrupt only ends the wait; the loop continues until stopped is set.
                try {
                    synchronized (this.lock) {
                        if (!this.stopped) {
                            // Waits only with nothing pending; stopped and viewportChanged are set
                            // under this lock before notifyAll, so a release or resize cannot fall
                            // between this check and wait.
                            if (!this.viewportChanged && this.pendingFrames == 0) {
                                this.lock.wait();
                            }
                        }
                    }
                } catch (InterruptedException ignored) {
                }
            }
        } catch (IllegalStateException e) {
            // IllegalStateException ends the loop with only a warning; any other throwable is
            // logged and reported.
            AdLog.warn("SphericalVideoProcessor halted unexpectedly.");
        } catch (Throwable t) {
            AdLog.error("SphericalVideoProcessor died.", t);
            ServiceLocator.getThreadPool().reportThrowable(t, "SphericalVideoProcessor.run.2");
        } finally {
            // Runs on every loop exit, normal or thrown, releasing sensors, the frame listener and
            // EGL on this thread.
            this.orientationProvider.stop();
            this.surfaceTexture.setOnFrameAvailableListener(null);
            this.surfaceTexture = null;
            releaseEgl();
        }
    }

    /**
     * Returns a shader handle, or 0 when creation or compilation fails; a failed shader is deleted
     * after its info log is written.
     */
    public static final int compileShader(int shaderType, String shaderSource) {
        int shader = GLES20.glCreateShader(shaderType);
        checkGlError("createShader");
        if (shader == 0) {
            return shader;
        }
        GLES20.glShaderSource(shader, shaderSource);
        checkGlError("shaderSource");
        GLES20.glCompileShader(shader);
        checkGlError("compileShader");
        int[] compileStatus = new int[1];
        GLES20.glGetShaderiv(shader, 35713, compileStatus, 0);
        checkGlError("getShaderiv");
        // A compile status of 0 means failure.
        if (compileStatus[0] != 0) {
            return shader;
        }
        Log.e("SphericalVideoRenderer", "Could not compile shader " + shaderType + ":");
        Log.e("SphericalVideoRenderer", GLES20.glGetShaderInfoLog(shader));
        GLES20.glDeleteShader(shader);
        checkGlError("deleteShader");
        return 0;
    }

    public static final void checkGlError(String operation) {
        // Only logs the error code; callers go on regardless.
        int error = GLES20.glGetError();
        if (error != 0) {
            Log.e("SphericalVideoRenderer", operation + ": glError " + error);
        }
    }

    /**
     * Row-major 3x3 product result = left × right; result must be a separate array from left and
     * right, since entries are written while inputs are still read.
     */
    public static final void multiplyMatrices(float[] result, float[] left, float[] right) {
        result[0] = (left[0] * right[0]) + (left[1] * right[3]) + (left[2] * right[6]);
        result[1] = (left[0] * right[1]) + (left[1] * right[4]) + (left[2] * right[7]);
        result[2] = (left[0] * right[2]) + (left[1] * right[5]) + (left[2] * right[8]);
        result[3] = (left[3] * right[0]) + (left[4] * right[3]) + (left[5] * right[6]);
        result[4] = (left[3] * right[1]) + (left[4] * right[4]) + (left[5] * right[7]);
        result[5] = (left[3] * right[2]) + (left[4] * right[5]) + (left[5] * right[8]);
        result[6] = (left[6] * right[0]) + (left[7] * right[3]) + (left[8] * right[6]);
        result[7] = (left[6] * right[1]) + (left[7] * right[4]) + (left[8] * right[7]);
        result[8] = (left[6] * right[2]) + (left[7] * right[5]) + (left[8] * right[8]);
    }

    /**
     * Row-major rotation about the X axis by angle radians; angle 0 gives the identity.
     */
    public static final void setRotationX(float[] matrix, float angle) {
        matrix[0] = 1.0f;
        matrix[1] = 0.0f;
        matrix[2] = 0.0f;
        matrix[3] = 0.0f;
        matrix[4] = (float) Math.cos(angle);
        matrix[5] = (float) (-Math.sin(angle));
        matrix[6] = 0.0f;
        matrix[7] = (float) Math.sin(angle);
        matrix[8] = (float) Math.cos(angle);
    }

    /**
     * Row-major rotation about the Z axis: X and Y turn by angle and Z is kept.
     */
    public static final void setRotationZ(float[] matrix, float angle) {
        matrix[0] = (float) Math.cos(angle);
        matrix[1] = (float) (-Math.sin(angle));
        matrix[2] = 0.0f;
        matrix[3] = (float) Math.sin(angle);
        matrix[4] = (float) Math.cos(angle);
        matrix[5] = 0.0f;
        matrix[6] = 0.0f;
        matrix[7] = 0.0f;
        matrix[8] = 1.0f;
    }

    /**
     * Four corners of a square at z = -1, three floats each; the 12 floats fill the 48-byte
     * vertexBuffer.
     */
    public static final float[] VERTICES = {-1.0f, -1.0f, -1.0f, 1.0f, -1.0f, -1.0f, -1.0f, 1.0f, -1.0f, 1.0f, 1.0f, -1.0f};
}
