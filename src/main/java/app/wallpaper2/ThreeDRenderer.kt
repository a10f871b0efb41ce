/*
 * Draws a stack of bitmap layers as an OpenGL ES 2.0 wallpaper renderer, shifting each layer by
 * device tilt to give a parallax effect. An optional mask bitmap per layer bends texture lookups
 * in the fragment shader. The constructor picks the first sensor tracker whose required sensor
 * types all exist, starts it, and derives the clear colour from the detail's background string.
 * onSurfaceCreated builds the shader program and uploads textures, and onSurfaceChanged sets the
 * frustum and the parallax scale from the surface size. onDrawFrame reads the tracker under its
 * lock and draws every uploaded layer. updateLayers only swaps the bitmaps and sets needsReload,
 * so the actual re-upload happens inside the next onDrawFrame.
 */
package app.wallpaper2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.hardware.Sensor
import android.hardware.SensorManager
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.GLUtils
import android.opengl.Matrix
import android.text.TextUtils
import android.util.Log
import app.filters.ShaderCompiler
import app.sensors.AccelerometerTracker
import app.sensors.FallbackTracker
import app.sensors.GameRotationTracker
import app.sensors.LowPassFilter
import app.sensors.MagneticTracker
import app.sensors.OrientationTracker
import app.sensors.RenderThread
import app.sensors.RotationVectorTracker
import com.syteto.videophotocollage.Package.threedmodel.ThreeDDetailLyson
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class ThreeDRenderer(
    val context: Context,
    layerBitmaps: Map<Int, Bitmap?>,
    maskBitmaps: Map<Int, Bitmap?>,
    var detail: ThreeDDetailLyson?
) : GLSurfaceView.Renderer {

    /**
     * Keyed by layer id; the same key selects the layer's entry in detail, its mask in maskBitmaps
     * and its ids in textureIds and maskTextureIds.
     */
    var layerBitmaps: Map<Int, Bitmap?> = layerBitmaps
    var maskBitmaps: Map<Int, Bitmap?> = maskBitmaps
    /**
     * Stored by onSurfaceCreated; until then deleteTextures clears the id maps without issuing any
     * GL delete.
     */
    var gl: GL10? = null
    var program = 0
    var positionHandle = 0
    var inputTextureHandle = 0
    var texCoordHandle = 0
    var matrixHandle = 0
    var maskHandle = 0
    var gyroHandle = 0
    /**
     * Set by updateLayers and cleared by onDrawFrame after it re-uploads the bitmaps.
     */
    var needsReload = false
    /**
     * 1 when the surface is taller than wide, otherwise 2; onDrawFrame uses it to choose which
     * tracker axes become the x and y offsets.
     */
    var orientation = 1
    @JvmField
    val gyroSensor: RenderThread
    /**
     * glVertexAttribPointer needs a direct buffer in native byte order, at 4 bytes per float (8
     * floats take 32 bytes); put leaves the position at the end, so onSurfaceCreated rewinds it.
     */
    var vertexBuffer: FloatBuffer = run {
        ByteBuffer.allocateDirect(VERTEX_COORDS.size * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
            .apply { put(VERTEX_COORDS) }
    }
    var texBuffer: FloatBuffer = run {
        ByteBuffer.allocateDirect(TEXTURE_COORDS.size * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
            .apply { put(TEXTURE_COORDS) }
    }
    /**
     * Red, green and blue in the range 0..1, from parseBackgroundColor.
     */
    var bgColor = FloatArray(3)
    var viewMatrix = FloatArray(16)
    var projectionMatrix = FloatArray(16)
    var mvpMatrix = FloatArray(16)
    /**
     * The eye distance for updateViewMatrix; the quad at z = 0 then lies 6 units away, on the far
     * plane that onSurfaceChanged passes to frustumM.
     */
    var cameraZ = 6f
    val textureIds = HashMap<Int, Int>()
    val maskTextureIds = HashMap<Int, Int>()
    var background = ""
    val smoother: LowPassFilter
    var startTime = System.currentTimeMillis()
    var gyroOffset = floatArrayOf(0f, 0f)
    /**
     * The fraction of the quad's half-extent that is visible on screen; 1 - parallaxScale is the
     * spare margin that tilt may use.
     */
    var parallaxScale = PointF(0f, 0f)
    var halfSize = PointF(0f, 0f)
    val screenSize: ScreenSize = ScreenSize(0, 0)

    init {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensors = sensorManager.getSensorList(Sensor.TYPE_ALL)
        val sensorTypes = ArrayList<Int>(sensors.size)
        for (sensor in sensors) {
            sensorTypes.add(sensor.type)
        }

        // Array of required sensor types for different tracker implementations
        val requiredSensorTypes: Array<IntArray> = arrayOf(
            RotationVectorTracker.REQUIRED_SENSOR_TYPES,
            GameRotationTracker.REQUIRED_SENSOR_TYPES,
            AccelerometerTracker.REQUIRED_SENSOR_TYPES,
            MagneticTracker.REQUIRED_SENSOR_TYPES,
            OrientationTracker.REQUIRED_SENSOR_TYPES,
            FallbackTracker.REQUIRED_SENSOR_TYPES
        )

        // Find the first tracker that can be used based on available sensors
        var trackerIndex = 0
        // Array order is priority order; if no entry has all of its sensor types, trackerIndex
        // keeps 0.
        for (i in requiredSensorTypes.indices) {
            // `all` is true for an empty requirement array, so such an entry always matches.
            val allSensorsAvailable = requiredSensorTypes[i].all { it in sensorTypes }
            if (allSensorsAvailable) {
                trackerIndex = i
                break
            }
        }

        // Initialize appropriate gyroscope sensor based on available sensors
        gyroSensor = when (trackerIndex) {
            0 -> RotationVectorTracker(sensorManager)
            1 -> GameRotationTracker(sensorManager)
            2 -> AccelerometerTracker(sensorManager)
            3 -> MagneticTracker(sensorManager)
            4 -> OrientationTracker(sensorManager)
            else -> FallbackTracker(sensorManager)
        }

        smoother = LowPassFilter(0.1f, 2)
        // Listening begins at construction; release is the matching stop.
        gyroSensor.startListening()
        Log.e("glrender", "init MNTO_GLWallpaperRenderer completed")

        // A null detail or an empty background keeps "", which parseBackgroundColor turns into
        // black.
        if (detail != null && !TextUtils.isEmpty(detail!!.background)) {
            this.background = detail!!.background
        }
        this.bgColor = parseBackgroundColor(this.background)
    }

    /**
     * Uploads bitmap textures to GPU
     */
    fun uploadBitmaps() {
        // Must run on the GL thread with the context current; the callers are onSurfaceCreated and
        // onDrawFrame. Null or recycled bitmaps get no texture id, so onDrawFrame never draws
        // those layers.
        synchronized(textureIds) {
            synchronized(layerBitmaps) {
                for ((key, bitmap) in layerBitmaps) {
                    if (bitmap != null && !bitmap.isRecycled) {
                        val textureIdArray = IntArray(1)
                        GLES20.glGenTextures(1, textureIdArray, 0)
                        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIdArray[0])
                        // Linear filtering without mipmaps plus clamp-to-edge wrapping is what ES
                        // 2.0 requires for non-power-of-two bitmaps; clamping also repeats edge
                        // pixels when the mask displacement pushes a lookup outside 0..1.
                        GLES20.glTexParameterf(
                            GLES20.GL_TEXTURE_2D,
                            GLES20.GL_TEXTURE_MAG_FILTER,
                            GLES20.GL_LINEAR.toFloat()
                        )
                        GLES20.glTexParameterf(
                            GLES20.GL_TEXTURE_2D,
                            GLES20.GL_TEXTURE_MIN_FILTER,
                            GLES20.GL_LINEAR.toFloat()
                        )
                        GLES20.glTexParameterf(
                            GLES20.GL_TEXTURE_2D,
                            GLES20.GL_TEXTURE_WRAP_S,
                            GLES20.GL_CLAMP_TO_EDGE.toFloat()
                        )
                        GLES20.glTexParameterf(
                            GLES20.GL_TEXTURE_2D,
                            GLES20.GL_TEXTURE_WRAP_T,
                            GLES20.GL_CLAMP_TO_EDGE.toFloat()
                        )
                        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
                        textureIds[key] = textureIdArray[0]
                    }
                }
            }
        }
        // Masks are uploaded the same way into a separate map, so a layer with no usable mask gets
        // zero displacement in onDrawFrame.
        synchronized(maskTextureIds) {
            synchronized(maskBitmaps) {
                for ((key, bitmap) in maskBitmaps) {
                    if (bitmap != null && !bitmap.isRecycled) {
                        val textureIdArray = IntArray(1)
                        GLES20.glGenTextures(1, textureIdArray, 0)
                        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIdArray[0])
                        GLES20.glTexParameterf(
                            GLES20.GL_TEXTURE_2D,
                            GLES20.GL_TEXTURE_MAG_FILTER,
                            GLES20.GL_LINEAR.toFloat()
                        )
                        GLES20.glTexParameterf(
                            GLES20.GL_TEXTURE_2D,
                            GLES20.GL_TEXTURE_MIN_FILTER,
                            GLES20.GL_LINEAR.toFloat()
                        )
                        GLES20.glTexParameterf(
                            GLES20.GL_TEXTURE_2D,
                            GLES20.GL_TEXTURE_WRAP_S,
                            GLES20.GL_CLAMP_TO_EDGE.toFloat()
                        )
                        GLES20.glTexParameterf(
                            GLES20.GL_TEXTURE_2D,
                            GLES20.GL_TEXTURE_WRAP_T,
                            GLES20.GL_CLAMP_TO_EDGE.toFloat()
                        )
                        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
                        maskTextureIds[key] = textureIdArray[0]
                    }
                }
            }
        }
    }

    /**
     * Release resources
     */
    fun release() {
        // Stops the sensor, deletes the program and textures, and resets cameraZ; any exception is
        // only printed.
        try {
            gyroSensor.stopListening()
            GLES20.glDeleteProgram(program)
            deleteTextures()
            cameraZ = 6f
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Delete all loaded textures
     */
    fun deleteTextures() {
        // Each map is cleared under its own lock so onDrawFrame, which iterates under the same
        // locks, never sees a half-cleared map.
        synchronized(textureIds) {
            for (entry in textureIds) {
                gl?.glDeleteTextures(1, intArrayOf(entry.value), 0)
            }
            textureIds.clear()
        }
        synchronized(maskTextureIds) {
            for (entry in maskTextureIds) {
                gl?.glDeleteTextures(1, intArrayOf(entry.value), 0)
            }
            maskTextureIds.clear()
        }
    }

    /**
     * Update view matrix based on camera position
     */
    fun updateViewMatrix() {
        // The eye sits at (0, 0, cameraZ) looking at the origin with +y up; mvpMatrix is
        // projection × view, and the per-layer translation is multiplied on the right in
        // onDrawFrame.
        Matrix.setLookAtM(viewMatrix, 0, 0f, 0f, cameraZ, 0f, 0f, 0f, 0f, 1f, 0f)
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0)
    }

    /**
     * Parse background color from hex string
     */
    fun parseBackgroundColor(backgroundColor: String): FloatArray {
        // Only strings that start with '#' and are longer than 6 characters are parsed, others
        // give black. For example "#FF8000" yields (1.0, 0.502, 0.0); an 8-digit form keeps its
        // alpha out of the result. A malformed string of valid length makes Color.parseColor
        // throw.
        val hexColor = backgroundColor.takeIf { it.startsWith("#") && it.length > 6 } ?: "#000000"
        val colorValue = Color.parseColor(hexColor)
        val red = Color.red(colorValue) / 255.0f
        val green = Color.green(colorValue) / 255.0f
        val blue = Color.blue(colorValue) / 255.0f
        return floatArrayOf(red, green, blue)
    }

    /**
     * Update layer and mask bitmaps
     */
    fun updateLayers(
        newLayerBitmaps: Map<Int, Bitmap?>,
        newMaskBitmaps: Map<Int, Bitmap?>,
        newDetail: ThreeDDetailLyson
    ) {
        // Textures for the old bitmaps are dropped right away, while the new ones are uploaded
        // lazily on the next frame through needsReload.
        layerBitmaps = newLayerBitmaps
        maskBitmaps = newMaskBitmaps
        detail = newDetail
        deleteTextures()
        cameraZ = 6f
        needsReload = true
        // An empty new background keeps the previous background string instead of reverting to
        // black.
        if (!TextUtils.isEmpty(detail!!.background)) {
            background = detail!!.background
        }
        bgColor = parseBackgroundColor(background)
    }

    /**
     * Main render loop - called every frame
     */
    override fun onDrawFrame(gl: GL10?) {
        // The clear runs before the new clear colour is set, so a changed bgColor shows from the
        // following frame; alpha is 0.
        gl?.glClear(GL10.GL_COLOR_BUFFER_BIT or GL10.GL_DEPTH_BUFFER_BIT)
        gl?.glClearColor(bgColor[0], bgColor[1], bgColor[2], 0f)

        // Get gyro position
        val gyroPosition = floatArrayOf(0f, 0f, 0f)
        gyroSensor.lock.let { lock ->
            synchronized(lock) {
                if (gyroSensor.hasData) {
                    gyroSensor.readValues(gyroPosition)
                    gyroPosition[0] = gyroSensor.normalize(gyroPosition[0])
                    gyroPosition[1] = gyroSensor.normalize(gyroPosition[1])
                    gyroPosition[2] = gyroSensor.normalize(gyroPosition[2])
                }
            }
        }

        var finalGyroOffset: FloatArray
        // Portrait maps tracker axis 2 to x and axis 1 to y; landscape swaps them.
        if (orientation == 1) {
            finalGyroOffset = floatArrayOf(gyroPosition[2], gyroPosition[1])
        } else {
            finalGyroOffset = floatArrayOf(gyroPosition[1], gyroPosition[2])
        }

        // Apply smoothing for first second after start
        if (System.currentTimeMillis() <= startTime + 1000L && gyroSensor.needsSmoothing()) {
            finalGyroOffset = smoother.filter(finalGyroOffset)
        }
        gyroOffset = finalGyroOffset

        // Reloading here keeps texture creation on the GL thread, no matter which thread called
        // updateLayers.
        if (needsReload) {
            deleteTextures()
            uploadBitmaps()
            needsReload = false
        }

        // Render each layer
        synchronized(textureIds) {
            // Layers are drawn in HashMap iteration order; all quads share one depth and the depth
            // test uses LEQUAL, so each later layer paints over earlier ones.
            for ((layerId, textureId) in textureIds) {
                if (textureId != null) {
                    // A layer id absent from detail leaves power at (0, 0), so that layer does not
                    // move.
                    val layerLyson = ThreeDDetailLyson.getLayerLysonById(detail!!.layer, layerId)
                    val power = PointF().apply { set(0f, 0f) }

                    layerLyson?.let { lyson ->
                        power.set(lyson.power.x.toFloat(), lyson.power.y.toFloat())
                    }

                    val offsetMatrix = gyroOffset
                    val tempMatrix = FloatArray(16)
                    val finalMatrix = FloatArray(16)

                    Matrix.setIdentityM(tempMatrix, 0)
                    // Worked example for a 1080×1920 surface: parallaxScale is (0.4395, 0.78125).
                    // With an offset of 1 and a power of 1, x shifts by 1 × 0.5605 × 1 × 0.5 ≈
                    // 0.28, which is within the 0.5605 margin on each side. The y offset is
                    // negated before use.
                    Matrix.translateM(
                        tempMatrix, 0,
                        offsetMatrix[0] * (1f - parallaxScale.x) * power.x * 0.5f,
                        -offsetMatrix[1] * (1f - parallaxScale.y) * power.y * 0.5f,
                        0f
                    )
                    // The translation is applied in model space, before view and projection.
                    Matrix.multiplyMM(finalMatrix, 0, mvpMatrix, 0, tempMatrix, 0)

                    gl?.glActiveTexture(GLES20.GL_TEXTURE0)
                    gl?.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
                    GLES20.glUniform1i(inputTextureHandle, 0)

                    synchronized(maskTextureIds) {
                        val maskTextureId = maskTextureIds[layerId]
                        // With a mask bound to unit 1, the shader scales the gyro uniform by the
                        // mask's green channel, so pixels whose green is 0 are not displaced.
                        if (maskTextureId != null) {
                            gl?.glActiveTexture(GLES20.GL_TEXTURE0 + 1)
                            gl?.glBindTexture(GLES20.GL_TEXTURE_2D, maskTextureId)
                            GLES20.glUniform1i(maskHandle, 1)

                            val gyroScale = floatArrayOf(0f, 0f)
                            val maskPower = PointF().apply { set(0f, 0f) }

                            layerLyson?.let { lyson ->
                                if (lyson.power_mask != null) {
                                    maskPower.set(
                                        lyson.power_mask.x.toFloat(),
                                        lyson.power_mask.y.toFloat()
                                    )
                                }
                            }

                            // Same scaling as the layer translation but using power_mask; unlike
                            // the translation, y is not negated here. A null power_mask leaves the
                            // scale at zero.
                            gyroScale[0] = finalGyroOffset[0] * (1f - parallaxScale.x) * maskPower.x * 0.5f
                            gyroScale[1] = finalGyroOffset[1] * (1f - parallaxScale.y) * maskPower.y * 0.5f
                            GLES20.glUniform2fv(gyroHandle, 1, FloatBuffer.wrap(gyroScale))
                        } else GLES20.glUniform2f(gyroHandle, 0f, 0f)
                    }

                    // Unit 0 is made active again so the next layer's glBindTexture targets the
                    // image sampler.
                    gl?.glActiveTexture(GLES20.GL_TEXTURE0)
                    GLES20.glUniformMatrix4fv(matrixHandle, 1, false, finalMatrix, 0)
                    // The four vertices form the full quad as a triangle strip.
                    gl?.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
                }
            }
        }
        // The view matrix is rebuilt after drawing, so a change to cameraZ affects the next frame.
        updateViewMatrix()
    }

    /**
     * Surface size changed callback
     */
    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        Log.e("glrender", "init onSurfaceChanged")
        screenSize.width = width
        screenSize.height = height
        // Equal width and height count as landscape (2).
        orientation = if (screenSize.height > screenSize.width) 1 else 2

        GLES20.glViewport(0, 0, width, height)

        // For 1080×1920: maxDimension 1920, scaleFactor 2457.6 and cameraDistance 14745.6, which
        // gives halfSize (0.0732, 0.1302).
        val maxDimension = if (screenSize.width > screenSize.height) screenSize.width else screenSize.height
        val scaleFactor = maxDimension * 1.28f
        val cameraDistance = 6f * scaleFactor

        halfSize.set(screenSize.width / cameraDistance, screenSize.height / cameraDistance)
        parallaxScale.set(screenSize.width / scaleFactor, screenSize.height / scaleFactor)

        // At near plane 1 the half-extents are halfSize; at the quad's distance of 6 they become
        // (0.44, 0.78) against the quad's half-size of 1, so the quad overfills the screen and
        // leaves room for parallax.
        Matrix.frustumM(
            projectionMatrix, 0,
            -halfSize.x, halfSize.x,
            -halfSize.y, halfSize.y,
            1f, 6f
        )
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0)
        Log.e("glrender", "init onSurfaceChanged compeleted")
    }

    /**
     * Surface created callback - setup OpenGL
     */
    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        Log.e("glrender", "init onSurfaceCreated ")
        // Kept for deleteTextures and onDrawFrame.
        this.gl = gl

        GLES20.glClearColor(bgColor[0], bgColor[1], bgColor[2], 0f)
        GLES20.glEnable(GLES20.GL_DEPTH_TEST)
        GLES20.glDepthFunc(GLES20.GL_LEQUAL) // all layers lie at one depth: a later layer draws over an earlier one
        GLES20.glEnable(GLES20.GL_BLEND)
        // One and one-minus-source-alpha is premultiplied-alpha blending, which matches bitmaps
        // uploaded by GLUtils.texImage2D.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)

        val vertexShader = ShaderCompiler.compileShader(
            """attribute vec4 position;
uniform mat4 locationMatrix;
attribute vec2 inputTextureCoordinate;
varying vec2 textureCoordinate;
void main() {
    gl_Position = locationMatrix * position;
    textureCoordinate = inputTextureCoordinate;
}""",
            35633
        )

        // Discarded fully transparent fragments write neither colour nor depth. The displacement
        // is gyro multiplied by the mask's green channel, added to the texture coordinate.
        val fragmentShader = ShaderCompiler.compileShader(
            """precision mediump float;
uniform sampler2D inputImageTexture;
varying vec2 textureCoordinate;
uniform sampler2D maskTexture;
uniform vec2 gyro;
void main() {
    vec4 mapColor = texture2D(maskTexture, textureCoordinate);
    vec2 displacement = vec2(gyro * mapColor.g);
    gl_FragColor = texture2D(inputImageTexture, textureCoordinate + displacement);
    if(gl_FragColor.a == 0.0) {
        discard;
    }
}""",
            35632
        )

        // On a compile or link failure the program becomes 0; the handles looked up below are then
        // -1, and glUseProgram(0) leaves nothing drawing.
        var program = GLES20.glCreateProgram()
        val linkStatus = IntArray(1)

        if (vertexShader == 0 || fragmentShader == 0) {
            program = 0
        } else {
            GLES20.glAttachShader(program, vertexShader)
            GLES20.glAttachShader(program, fragmentShader)
            GLES20.glLinkProgram(program)
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0)
            if (linkStatus[0] <= 0) {
                GLES20.glDeleteShader(vertexShader)
                GLES20.glDeleteShader(fragmentShader)
                program = 0
            }
        }

        this.program = program
        positionHandle = GLES20.glGetAttribLocation(program, "position")
        inputTextureHandle = GLES20.glGetUniformLocation(this.program, "inputImageTexture")
        texCoordHandle =
            GLES20.glGetAttribLocation(this.program, "inputTextureCoordinate")
        matrixHandle = GLES20.glGetUniformLocation(this.program, "locationMatrix")
        maskHandle = GLES20.glGetUniformLocation(this.program, "maskTexture")
        gyroHandle = GLES20.glGetUniformLocation(this.program, "gyro")

        GLES20.glUseProgram(this.program)
        // Uploads textures for the current maps now that a context exists; a recreated surface
        // uploads again here.
        uploadBitmaps()

        vertexBuffer.position(0)
        // Two floats per vertex, tightly packed, read from the rewound buffer.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer)
        GLES20.glEnableVertexAttribArray(positionHandle)

        texBuffer.position(0)
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, texBuffer)
        GLES20.glEnableVertexAttribArray(texCoordHandle)

        updateViewMatrix()
        Log.e("glrender", "init onSurfaceCreated compeleted")
    }

    companion object {
        /**
         * The t coordinate is flipped against the vertices (bottom-left vertex gets t = 1) because
         * texImage2D stores the bitmap's top row at t = 0, which keeps the image upright.
         */
        val TEXTURE_COORDS = floatArrayOf(
            0f, 1f,
            1f, 1f,
            0f, 0f,
            1f, 0f
        )
        val VERTEX_COORDS = floatArrayOf(
            -1f, -1f,
            1f, -1f,
            -1f, 1f,
            1f, 1f
        )
    }
}
