/*
 * Wraps a platform RenderNode as a layer: most setters store a property in a field and push it to
 * the node, and most getters return that field instead of reading the node. validate records
 * drawing into the node by swapping the shared draw scope's canvas and context, running the layer
 * block and then restoring them; drawInto replays the node onto a DisplayListCanvas. Clipping is
 * derived from clipToBounds and hasOutline together, and the pivot follows the size while center
 * mode is on. A process-wide flag makes only the first instance touch every node property once.
 */
package app.render

import android.graphics.Matrix
import android.graphics.Outline
import android.os.Build
import android.view.DisplayListCanvas
import android.view.RenderNode
import android.view.View

import androidx.compose.ui.platform.AndroidComposeView

import java.util.concurrent.atomic.AtomicBoolean

import l1.p0_2
import l1.t_2
import l1.u_2

/**
 * Layer backed by a platform [RenderNode]. Drawing is recorded into the node in [validate] and
 * replayed onto a [DisplayListCanvas] in [drawInto].
 */
class RenderNodeLayer(
    ownerView: AndroidComposeView,
    private val drawScope: u_2,
    private val ownerScope: n1.b_2
) : LayerBackend {

    /**
     * Created on the first getMatrix call and reused, so every caller gets the same instance,
     * overwritten with the node's current matrix.
     */
    private var matrix: Matrix? = null
    private var hasOutline = false
    /**
     * While true, setPosition recenters the pivot whenever the size changes.
     */
    private var usePivotCenter = false
    private var translationX = 0f
    private var translationY = 0f
    private var elevation = 0f
    private var rotationX = 0f
    private var rotationY = 0f
    private var rotationZ = 0f
    private var clipToBounds = false
    /**
     * These two record what was last sent to the node, so updateClip calls the node only when a
     * derived clip flag actually changes.
     */
    private var clipApplied = false
    private var outlineClipApplied = false

    private val renderNode: RenderNode = RenderNode.create("Compose", ownerView)
    /**
     * Packed size: setPosition adds c3.j.c to x for the right edge and c3.j.b to y for the bottom
     * edge, so they act as width and height.
     */
    private var size = 0L

    init {
        // getAndSet(false) lets exactly one constructed instance run this block, even across
        // threads; later instances skip it.
        if (sRenderNodeInitialized.getAndSet(false)) {
            // The first layer reads and writes back every property of its node once.
            renderNode.setScaleX(renderNode.getScaleX())
            renderNode.setScaleY(renderNode.getScaleY())
            renderNode.setTranslationX(renderNode.getTranslationX())
            renderNode.setTranslationY(renderNode.getTranslationY())
            renderNode.setElevation(renderNode.getElevation())
            renderNode.setRotation(renderNode.getRotation())
            renderNode.setRotationX(renderNode.getRotationX())
            renderNode.setRotationY(renderNode.getRotationY())
            renderNode.setCameraDistance(renderNode.getCameraDistance())
            renderNode.setPivotX(renderNode.getPivotX())
            renderNode.setPivotY(renderNode.getPivotY())
            renderNode.setClipToOutline(renderNode.getClipToOutline())
            renderNode.setClipToBounds(false)
            renderNode.setAlpha(renderNode.getAlpha())

            renderNode.isValid()

            renderNode.setLeftTopRightBottom(0, 0, 0, 0)
            renderNode.offsetLeftAndRight(0)
            renderNode.offsetTopAndBottom(0)
            val sdkInt = Build.VERSION.SDK_INT
            // Shadow colors are only read and written through the API 28 helper on P and later.
            if (sdkInt >= Build.VERSION_CODES.P) {
                val helper = RenderNodeApi28Helper
                helper.setSpotShadowColor(renderNode, helper.getSpotShadowColor(renderNode))
                helper.setAmbientShadowColor(renderNode, helper.getAmbientShadowColor(renderNode))
            }
            if (sdkInt >= Build.VERSION_CODES.N) {
                RenderNodeApi24Helper.discardDisplayList(renderNode)
            } else {
                RenderNodeApi23Helper.discardDisplayList(renderNode)
            }
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setHasOverlappingRendering(renderNode.hasOverlappingRendering())
        }
        // Matches clipApplied starting false, so updateClip's change detection starts in step with
        // the node.
        renderNode.setClipToBounds(false)

        // Strategy 0 takes the final branch: no layer type and overlapping rendering on. Fields
        // declared below this block are assigned only after init runs, so nothing here may read
        // them.
        applyCompositingStrategy(0)
    }

    private var compositingStrategy = 0
    /**
     * Never reassigned, so getBlendMode always returns 3.
     */
    private val blendMode = 3
    private var alpha = 1.0f
    private var scaleX = 1.0f
    private var scaleY = 1.0f
    private var spotShadowColor = p0_2.t()
    private var ambientShadowColor = p0_2.t()
    /**
     * The node's own camera distance is not changed until setCameraDistance is called.
     */
    private var cameraDistance = 8.0f

    override fun getRotationX() = rotationX

    /**
     * The requested value is kept for getCompositingStrategyValue even when a different strategy
     * is applied: strategy 1 is forced when e_2.s matches the value against 1 or p0_2.o rejects
     * the blend mode.
     */
    override fun setCompositingStrategy(value: Int) {
        compositingStrategy = value
        if (!com.bumptech.glide.e_2.s(value, 1) && p0_2.o(blendMode, 3)) {
            applyCompositingStrategy(compositingStrategy)
        } else {
            applyCompositingStrategy(1)
        }
    }

    override fun setAmbientShadowColor(color: Long) {
        // Before P the call does nothing, and the getter keeps returning the previous color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ambientShadowColor = color
            RenderNodeApi28Helper.setAmbientShadowColor(renderNode, p0_2.C(color))
        }
    }

    override fun getMatrix(): Matrix {
        val current = matrix ?: Matrix()
            .also { matrix = it }
        renderNode.getMatrix(current)
        return current
    }

    /**
     * With x=10, y=20, width 100 and height 50 the bounds are (10, 20, 110, 70); the pivot is
     * recomputed only when the size differs, giving (50, 25) in center mode.
     */
    override fun setPosition(x: Int, y: Int, newSize: Long) {
        renderNode.setLeftTopRightBottom(x, y, c3.j.c(newSize) + x, c3.j.b(newSize) + y)
        if (!c3.j.a(size, newSize)) {
            if (usePivotCenter) {
                renderNode.setPivotX(c3.j.c(newSize) / 2.0f)
                renderNode.setPivotY(c3.j.b(newSize) / 2.0f)
            }
            size = newSize
        }
    }

    override fun getRotationY() = rotationY

    override fun getElevation() = elevation

    override fun getScaleY() = scaleY

    override fun getRotationZ() = rotationZ

    override fun getBlendMode() = blendMode

    override fun setPivotPosition(offset: Long) {
        // Center mode uses the current size, so before the first setPosition the pivot is (0, 0)
        // until a new size recenters it.
        if (ac.b_2.D(offset)) {
            usePivotCenter = true
            renderNode.setPivotX(c3.j.c(size) / 2.0f)
            renderNode.setPivotY(c3.j.b(size) / 2.0f)
        } else {
            usePivotCenter = false
            renderNode.setPivotX(k1.c_2.d(offset))
            renderNode.setPivotY(k1.c_2.e(offset))
        }
    }

    override fun getSpotShadowColor() = spotShadowColor

    /**
     * Clip on with an outline clips to the outline; clip on without one clips to bounds; clip off
     * clears both.
     */
    fun updateClip() {
        val newClipToBounds = clipToBounds && !hasOutline
        val newClipToOutline = clipToBounds && hasOutline
        if (newClipToBounds != clipApplied) {
            clipApplied = newClipToBounds
            renderNode.setClipToBounds(newClipToBounds)
        }
        if (newClipToOutline != outlineClipApplied) {
            outlineClipApplied = newClipToOutline
            renderNode.setClipToOutline(newClipToOutline)
        }
    }

    /**
     * Strategy 1 uses a hardware layer with overlapping rendering; 2 uses no layer and declares no
     * overlapping rendering; any other value uses no layer with overlapping rendering.
     */
    fun applyCompositingStrategy(strategy: Int) {
        val graphicsLayerImpl = renderNode
        if (com.bumptech.glide.e_2.s(strategy, 1)) {
            graphicsLayerImpl.setLayerType(View.LAYER_TYPE_HARDWARE)
            graphicsLayerImpl.setLayerPaint(null)
            graphicsLayerImpl.setHasOverlappingRendering(true)
        } else if (com.bumptech.glide.e_2.s(strategy, 2)) {
            graphicsLayerImpl.setLayerType(View.LAYER_TYPE_NONE)
            graphicsLayerImpl.setLayerPaint(null)
            graphicsLayerImpl.setHasOverlappingRendering(false)
        } else {
            graphicsLayerImpl.setLayerType(View.LAYER_TYPE_NONE)
            graphicsLayerImpl.setLayerPaint(null)
            graphicsLayerImpl.setHasOverlappingRendering(true)
        }
    }

    override fun getClip() = clipToBounds

    override fun getScaleX() = scaleX

    override fun getAlpha() = alpha

    override fun setRotationY(value: Float) {
        rotationY = value
        renderNode.setRotationY(value)
    }

    override fun setAlpha(value: Float) {
        alpha = value
        renderNode.setAlpha(value)
    }

    /**
     * Content is recorded only in validate, so there is nothing to rebuild here.
     */
    override fun updateDisplayList() {
        // Nothing to do for this layer.
    }

    override fun setRotationZ(value: Float) {
        rotationZ = value
        renderNode.setRotation(value)
    }

    override fun setTranslationY(value: Float) {
        translationY = value
        renderNode.setTranslationY(value)
    }

    override fun setScaleX(value: Float) {
        scaleX = value
        renderNode.setScaleX(value)
    }

    override fun resetLayerType() {
        // Drops the node's recorded display list, picking the helper by SDK level as the
        // constructor does; content returns only after validate records it again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            RenderNodeApi24Helper.discardDisplayList(renderNode)
        } else {
            RenderNodeApi23Helper.discardDisplayList(renderNode)
        }
    }

    override fun setTranslationX(value: Float) {
        translationX = value
        renderNode.setTranslationX(value)
    }

    override fun setScaleY(value: Float) {
        scaleY = value
        renderNode.setScaleY(value)
    }

    override fun setCameraDistance(distance: Float) {
        cameraDistance = distance
        // The stored value is returned unchanged by getCameraDistance, while the node receives its
        // negation.
        renderNode.setCameraDistance(-distance)
    }

    override fun isValid() = renderNode.isValid()

    override fun setShape(value: Outline?) {
        renderNode.setOutline(value)
        // Any non-null outline counts, so setClip(true) then clips to the outline rather than to
        // bounds.
        hasOutline = value != null
        updateClip()
    }

    override fun setRotationX(value: Float) {
        rotationX = value
        renderNode.setRotationX(value)
    }

    override fun setElevation(value: Float) {
        elevation = value
        renderNode.setElevation(value)
    }

    override fun getTranslationY() = translationY

    override fun validate(
        density: c3.b_2,
        layoutDirection: c3.k_2,
        layer: LayerHandle,
        layerBlock: (n1.b_2) -> Unit
    ) {
        // Recording uses the current size as width and height; the outer finally always ends the
        // node, even if drawing throws.
        val c = renderNode.start(c3.j.c(size), c3.j.b(size))
        try {
            // The draw scope's canvas is saved and pointed at the node's recording canvas for the
            // block.
            val androidCanvasPrev = drawScope.a().v()
            drawScope.a().w(c)
            val androidCanvas = drawScope.a()
            val scope = ownerScope
            val drawSize = ac.b_2.O(size)

            // Five draw-context values are saved here and restored in the inner finally, so the
            // owner scope is unchanged after the block, even on exception.
            val prevDensity = scope.y().w()
            val prevLayoutDirection = scope.y().D()
            val prevCanvas = scope.y().t()
            val prevSize = scope.y().F()
            val prevGraphicsLayer = scope.y().A()

            val drawContext = scope.y()
            drawContext.S(density)
            drawContext.U(layoutDirection)
            drawContext.R(androidCanvas)
            drawContext.V(drawSize)
            drawContext.T(layer)

            // p and k bracket the block, and k runs in the finally even when the block throws.
            androidCanvas.p()
            try {
                layerBlock(scope)
            } finally {
                androidCanvas.k()
                val restoredContext = scope.y()
                restoredContext.S(prevDensity)
                restoredContext.U(prevLayoutDirection)
                restoredContext.R(prevCanvas)
                restoredContext.V(prevSize)
                restoredContext.T(prevGraphicsLayer)
            }

            // Puts back the canvas saved before recording, after the context has been restored.
            drawScope.a().w(androidCanvasPrev)

        } finally {
            renderNode.end(c)
        }
    }

    override fun drawInto(t: t_2) {
        (l1.e_2.a(t) as DisplayListCanvas).drawRenderNode(renderNode)
    }

    override fun getAmbientShadowColor() = ambientShadowColor

    override fun setSpotShadowColor(color: Long) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spotShadowColor = color
            RenderNodeApi28Helper.setSpotShadowColor(renderNode, p0_2.C(color))
        }
    }

    override fun getCameraDistance() = cameraDistance

    override fun getTranslationX() = translationX

    override fun setClip(value: Boolean) {
        // Clipping is applied through updateClip so it also accounts for the current outline.
        clipToBounds = value
        updateClip()
    }

    override fun getCompositingStrategyValue(): Int {
        return compositingStrategy
    }

    companion object {
        /** True until the first layer has warmed up its render node. */
        private val sRenderNodeInitialized = AtomicBoolean(true)
    }
}
