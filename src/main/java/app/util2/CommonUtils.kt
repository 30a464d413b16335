/*
 * Collects static helpers that a subclass's formatter shares with unrelated call sites: future and
 * task waiting, theme attribute and motion easing lookup, text span styling, pointer and key
 * input, and Compose UI pieces. The Parcel writers share one layout. Each field starts with an int
 * header holding the field id. A fixed-size field packs its size into the header's upper 16 bits.
 * A variable-size field writes a placeholder int that finishSlot later overwrites, so writeHeader
 * must be followed by content and then finishSlot with the position it returned. Most other
 * helpers are independent pure functions or thin wrappers over platform and Compose calls.
 */
package app.util2

import android.animation.TimeInterpolator
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.session.g_2
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.KeyEvent
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.core.graphics.PathParser
import androidx.core.view.animation.PathInterpolatorCompat

import app.message.detail.DataSource
import app.message.detail.DomainManager
import app.message.detail.MarkVisibleCoroutine
import app.message.detail.SectionContent

import builders.ListBuilder

import com.example.customrecyclerview.SwipeToRefreshCustomRecyclerView
import com.example.customrecyclerview.PullRefreshCoroutine
import com.example.customrecyclerview.RefreshPagingCoroutine

import com.google.common.base.Strings
import com.google.common.util.concurrent.ListenableFuture

import concurrent.DirectExecutor

import dates.DateFormatException

import extensions.bindDataFlow
import extensions.visibleBounds

import flow.DataFlow

import gestures.GestureLoop

import handles.SelectionHandle

import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.regex.Pattern

import kotlin.math.roundToInt

import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import listeners.ContinuationListener

import media.MediaFile

import modifiers.optionLabel

import navigation.NavigatorName
import navigation.NavigatorProvider

import pointer.PointerEventPass
import pointer.PointerEventScope
import pointer.PointerInputScope

import reflect.ClassReference

import selection.HandleDragGesture
import selection.HandleDragObserver
import selection.HandleOffsetProvider
import selection.SelectionManager

import session.Session
import session.SessionSource

import tasks.CompletionTask

import textlocale.LocaleSpans

abstract class CommonUtils {

    /**
     * Implementations may throw DateFormatException instead of returning a partial string when the
     * time cannot be formatted.
     */
    @Throws(DateFormatException::class)
    abstract fun formatDateTime(millis: Long, timeZone: TimeZone): String

    companion object {
        @JvmStatic
        @Throws(ExecutionException::class)
        fun getUninterruptibly(future: ListenableFuture<*>) {
            // Records whether any interrupt was swallowed, so the thread's interrupt flag can be
            // restored once the value is obtained.
            var interrupted = false
            try {
                // The future must already be done; otherwise this throws IllegalStateException
                // instead of blocking.
                if (!future.isDone()) {
                    throw IllegalStateException(
                        Strings.lenientFormat(
                            "Future was expected to be done: %s",
                            future
                        )
                    )
                }
                // Retries get() after each interrupt. A failed future surfaces as
                // ExecutionException and a cancelled one as CancellationException, both thrown
                // straight out of the loop. The value itself is discarded.
                while (true) {
                    try {
                        future.get()
                        return
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
                }
            } finally {
                // Re-asserts the interrupt in finally, so it is restored on both the normal return
                // and the exception paths.
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }

        @JvmStatic
        suspend fun <T> awaitTask(task: CompletionTask<T>): T {
            // Fast path for a finished task: a stored exception wins over cancellation, which wins
            // over the result. Only an unfinished task causes suspension.
            if (task.isComplete) {
                val exception = task.exception
                if (exception != null) {
                    throw exception
                }
                if (task.canceled) {
                    throw CancellationException("Task $task was cancelled normally.")
                }
                return task.result
            }
            // Suspends until the task completes. The listener runs on the direct executor, so the
            // continuation is resumed on whatever thread completes the task.
            return suspendCancellableCoroutine { cont ->
                task.addOnCompleteListener(DirectExecutor.INSTANCE, ContinuationListener(cont, 2))
            }
        }

        @Composable
        @JvmStatic
        fun AnimatedExpandableBox(
            classKey: String,
            domainManager: DomainManager,
            dataSource: DataSource,
            modifier: Modifier,
        ) {
            val padding = com.bumptech.glide.d_2.p(2131165341)

            // Saved across recreation, so a restored screen starts with the value it had instead
            // of false.
            val mainManifestReady = rememberSaveable { mutableStateOf(false) }

            // The initial state comes from the saved flag and the target is always true. On a
            // first composition with false, the box animates from hidden to shown; when restored
            // as true, it starts at the target and does not animate.
            val transitionState = remember {
                MutableTransitionState(mainManifestReady.value).apply { targetState = true }
            }

            val transition = rememberTransition(transitionState, label = "box state")

            // Slides the content from 100.dp to 0.dp after a 500 ms delay.
            val offset = transition.animateDp(
                transitionSpec = { tween(delayMillis = 500) }
            ) { if (it) 0.dp else 100.dp }

            // Fades from 0 to 1 after an 800 ms delay, so the fade begins 300 ms after the slide.
            val alpha = transition.animateFloat(
                transitionSpec = { tween(delayMillis = 800) }
            ) { if (it) 1.0f else 0.0f }

            // Content drawn inside the section defaults to the theme's onPrimary color unless it
            // sets its own.
            CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onPrimary) {
                SectionContent(Modifier, padding, domainManager, offset, classKey, alpha, dataSource)
            }

            // Flags the box as shown once it has been composed with the saved state
            LaunchedEffect(mainManifestReady.value, MarkVisibleCoroutine(mainManifestReady, null))
        }

        @JvmStatic
        inline fun rangeEquals(elementData: Array<Any?>, toIndex: Int, index: Int, l: List<*>): Boolean {
            // Compares the slice of elementData that starts at toIndex and is index elements long
            // with the list l. Differing lengths return false before any element is read. For
            // example, a slice [a, b] against the list [a, b] returns true, while against [a] it
            // returns false.
            val size = l.size
            if (index == size) {
                var i = 0
                while (i < index) {
                    if (elementData[toIndex + i] != l[i]) {
                        return false
                    }
                    i++
                }
                return true
            }
            return false
        }

        @JvmStatic
        inline fun arrayToString(elementData: Array<Any?>, toIndex: Int, index: Int, c: ListBuilder<*>?): String {
            // The capacity guess is 3 characters per element plus 2 brackets, e.g. 11 for three
            // elements; the builder grows if elements are longer.
            val sb = java.lang.StringBuilder(index * 3 + 2)
            sb.append("[")
            for (i in 0 until index) {
                if (i > 0) {
                    sb.append(", ")
                }
                val element = elementData[toIndex + i]
                // An element that is the same object as c is printed as a placeholder instead of
                // being converted, which avoids endless recursion when a collection contains
                // itself. Two elements 1 and 2 give "[1, 2]".
                if (element === c) {
                    sb.append("(this Collection)")
                } else {
                    sb.append(element)
                }
            }
            return sb.append("]").toString()
        }

        @JvmStatic
        fun centerOffset(contentSmall: Float, d: Float, size: Int): Float {

            // With a non-empty size, the result is half of d plus contentSmall, e.g. d = 10 and
            // contentSmall = 3 gives 8; with size 0 or less it is contentSmall unchanged.
            if (size > 0) {
                return d.div(2.0f) + contentSmall
            }

            return contentSmall

        }

        @JvmStatic
        fun areIntsEqual(a: Int, b: Int): Boolean {
            return a == b
        }

        @JvmStatic
        fun fastCbrt(value: Float): Float {
            // Builds an approximate cube root. The first guess comes from integer arithmetic on
            // the float's bits: masked, divided by 3, then offset by this constant. Two Newton
            // steps then refine that guess.
            val MAGIC_CBRT_CONST = 709952852
            val bits = value.toRawBits().toLong()


            fun newton(iter: Int, guess: Float): Float = when (iter) {
                // One Newton step for the cube root: g - (g - v/g²)/3. With v = 8 and g = 2, it
                // returns 2 - (2 - 2)/3 = 2, so an exact root stays fixed.
                1 -> guess - (guess - value / (guess * guess)) * (1.0f / 3.0f)
                0 -> newton(1, Float.fromBits((bits and 0x1_ffff_ffffL).div(3.toLong()).toInt() + MAGIC_CBRT_CONST))
                else -> error("empty")
            }

            // The inner call builds the bit guess and applies one step; the outer call applies a
            // second step.
            return newton(1, newton(0, value))
        }

        @JvmStatic
        fun isPointerInsideBounds(pointerEvent: SelectionManager, customPointerPosition: Boolean): Boolean {
            // With no layout coordinates there are no bounds to test, so the answer is false.
            val layoutCoordinates = pointerEvent.state?.layoutCoordinates ?: return false
            val bounds = layoutCoordinates.visibleBounds()
            val offset = pointerEvent.getHandlePosition(customPointerPosition)

            // All four edges are inclusive, so a handle exactly on the border counts as inside.
            return bounds.left <= offset.x && offset.x <= bounds.right &&
                    bounds.top <= offset.y && offset.y <= bounds.bottom
        }

        @JvmStatic
        fun resolveIntAttr(context: Context, attr: Int, default: Int): Int {
            val value = g_2.L(context, attr)
            // Only a decimal integer value is used. A null lookup or any other type, such as a hex
            // integer or a string, yields default.
            return if (value != null && value.type == TypedValue.TYPE_INT_DEC) {
                value.data
            } else {
                default
            }
        }

        @JvmStatic
        fun resolveMotionEasing(
            context: Context, @AttrRes attr: Int, defaultInterpolator: Interpolator?
        ): TimeInterpolator? {
            val easing = TypedValue()
            // resolveRefs true follows attribute references through to the final value. An
            // unresolved attribute returns defaultInterpolator instead of throwing.
            return if (context.theme.resolveAttribute(attr, easing, /* resolveRefs= */ true)) {
                if (easing.type == TypedValue.TYPE_STRING) {
                    val easingString = easing.string.toString()
                    // A string matching neither the cubic-bezier(...) nor the path(...) form is
                    // treated as a reference, and the interpolator is loaded from the resolved
                    // resource id.
                    if (!isFunctionCall(easingString, "cubic-bezier") && !isFunctionCall(
                            easingString, "path"
                        )
                    ) {
                        return AnimationUtils.loadInterpolator(
                            context, easing.resourceId
                        )
                    }
                    if (isFunctionCall(easingString, "cubic-bezier")) {
                        // Strips "cubic-bezier(" and the closing ")" and splits the rest on
                        // commas. For example, "cubic-bezier(0.4,0,0.2,1)" yields the four parts
                        // 0.4, 0, 0.2 and 1.
                        val cubicBezierString =
                            Pattern.compile(",").split(
                                easingString
                                    .substring("cubic-bezier".length + 1, easingString.length - 1)
                            )
                        // Exactly four parts are required: x1, y1, x2 and y2 of the two control
                        // points.
                        if (cubicBezierString.size != 4) {
                            throw IllegalArgumentException(
                                "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + cubicBezierString.size
                            )
                        }
                        val x1 = parseControlPoint(cubicBezierString, 0)
                        val y1 = parseControlPoint(cubicBezierString, 1)
                        val x2 = parseControlPoint(cubicBezierString, 2)
                        val y2 = parseControlPoint(cubicBezierString, 3)
                        return PathInterpolatorCompat.create(x1, y1, x2, y2)
                    }
                    if (isFunctionCall(easingString, "path")) {
                        // The text between "path(" and the closing ")" is parsed as path data, and
                        // the interpolator follows that curve.
                        val path =
                            PathParser.createPathFromPathData(
                                easingString.substring(
                                    "path".length + 1, easingString.length - 1
                                )
                            )
                        return PathInterpolatorCompat.create(path)
                    }
                    throw IllegalArgumentException("Invalid motion easing type: $easingString")
                } else {
                    // Any resolved value that is not a string is rejected here, even if it is a
                    // reference type.
                    throw IllegalArgumentException(
                        "Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes."
                    )
                }
            } else {
                defaultInterpolator
            }
        }

        /** Returns whether `value` matches the function template */
        @JvmStatic
        fun isFunctionCall(value: String, functionDefinition: String): Boolean {
            // Both the prefix with its opening parenthesis and the final ")" are required. For
            // example, "path(M0,0)" matches "path", while "path" alone or "pathM0,0" does not.
            return value.startsWith(
                "$functionDefinition("
            ) && value.endsWith(")")
        }

        /**
         * Parses the value expected to represent one of the control points being used to define a
         * cubic bezier curve.
         */
        @JvmStatic
        fun parseControlPoint(cubicBezierValues: Array<String>?, controlPointIndex: Int): Float {
            // A null array fails at the !! with NullPointerException, non-numeric text fails in
            // toFloat, and a value outside 0..1 fails with the exception below.
            val point = cubicBezierValues!![controlPointIndex].toFloat()
            if (point < 0 || point > 1) {
                throw IllegalArgumentException(
                    "Motion easing control point value must be between 0 and 1; instead got: $point"
                )
            }
            return point
        }

        @JvmStatic
        fun getKotlinClassName(receiver: ClassReference): String? {
            val klass = receiver.jClass
            // Anonymous and local classes have no stable name, so they return null.
            return if (klass.isAnonymousClass() || klass.isLocalClass()) {
                null
            } else if (klass.isArray()) {
                val elementClass = klass.getComponentType()
                (if (elementClass.isPrimitive()) {
                    ClassReference.classFqNames[elementClass.getName()]?.plus("Array")
                } else {
                    null
                }) ?: "kotlin.Array"
            } else {
                // Classes found in the name map use the mapped name; others use the Java canonical
                // name.
                ClassReference.classFqNames[klass.getName()] ?: klass.getCanonicalName()
            }
        }

        @JvmStatic
        fun getNavigatorName(navigatorClass: Class<*>): String {
            // Results are cached per class in a shared map, so the annotation is read by
            // reflection only on the first lookup.
            var name = NavigatorProvider.annotationNames[navigatorClass]
            if (name == null) {
                val annotation = navigatorClass.getAnnotation(NavigatorName::class.java)
                name = annotation?.value
                // A missing annotation or an empty name throws IllegalArgumentException, and
                // nothing is cached, so the next call retries the lookup.
                require(name != null && name.isNotEmpty()) {
                    "No @Navigator.Name annotation found for " + navigatorClass.simpleName
                }
                NavigatorProvider.annotationNames[navigatorClass] = name
            }
            return name
        }

        @JvmStatic
        fun createSession(source: SessionSource): Session? {
            // No session is created when sessions are disabled or when the host finds no service;
            // callers must handle null.
            if (!Session.isEnabled) {
                return null
            }
            if (source.host.findService() == null) {
                return null
            }
            return Session(source.host, source.tree, source.config)
        }

        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            // Returns start at fraction 0 and stop at fraction 1. For example, lerp(10, 20, 0.25)
            // is 5 + 7.5 = 12.5, and fractions outside 0..1 extrapolate.
            return fraction * stop + (1 - fraction) * start
        }


        @JvmStatic
        fun lerpInt(start: Int, fraction: Float, stop: Int): Int {
            // The argument order is start, fraction, stop. The difference is scaled and rounded
            // half up: lerpInt(10, 0.25, 20) is 10 + round(2.5) = 13.
            return start + Math.round((stop - start).toDouble() * fraction).toInt()
        }

        @JvmStatic
        fun applyColorSpan(spannable: Spannable, color: Color, start: Int, end: Int) {
            // An unspecified color adds no span, so the text keeps its inherited color.
            if (color != Color.Unspecified) {
                spannable.setSpan(
                    ForegroundColorSpan(color.toArgb()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        @JvmStatic
        fun applySizeSpan(spannable: Spannable, sizeSp: TextUnit, density: Density, start: Int, end: Int) {
            // Sp sizes become an absolute size in pixels (dip false), rounded to an int. Em sizes
            // become a relative multiplier of the surrounding size. Any other unit type adds no
            // span.
            when (sizeSp.type) {
                TextUnitType.Sp -> {
                    val size = with(density) { sizeSp.toPx() }.roundToInt()
                    spannable.setSpan(AbsoluteSizeSpan(size, false), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                TextUnitType.Em -> {
                    spannable.setSpan(RelativeSizeSpan(sizeSp.value), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        @JvmStatic
        fun applyLocaleSpan(spannable: Spannable, localeList: LocaleList?, start: Int, end: Int) {
            if (localeList != null) {
                // From API 24 the span can carry the whole locale list. Older platforms accept
                // only one locale: the list's first entry, or the current default's first entry
                // when the list is empty.
                val platformLocaleSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    LocaleSpans.localeSpan(localeList)
                } else {
                    val locale = if (localeList.localeList.isEmpty()) {
                        LocaleList.current[0]
                    } else {
                        localeList[0]
                    }
                    LocaleSpan(locale.platformLocale)
                }
                // SPAN_EXCLUSIVE_EXCLUSIVE means text later inserted at either edge of the range
                // is not covered by the span; the color and size spans above use the same mode.
                spannable.setSpan(
                    platformLocaleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } }

        @JvmStatic
        fun toPixelFontSize(
            packedFloatSize: TextUnit,
            fontScale: Float,
            density: Density
        ): Float {
            // Em sizes give value times fontScale, and any other unit type returns NaN.
            val resultFloat = when (packedFloatSize.type) {
                TextUnitType.Sp -> {
                    // Written as a negated comparison, so a font scale of 1.05 or less, or NaN,
                    // takes the plain pixel conversion and returns early. Only larger scales reach
                    // the rescaling below.
                    if (!(density.fontScale > 1.05)) {
                        return with(density) { packedFloatSize.toPx() }
                    }
                    // Converts fontScale to sp through density, then divides the requested value
                    // by that converted amount; the quotient is multiplied by fontScale at the
                    // end.
                    val correctScaled = with(density) { fontScale.toSp() }
                    packedFloatSize.value / correctScaled.value
                }
                TextUnitType.Em -> {
                    packedFloatSize.value
                }
                else -> return Float.NaN
            }

            return resultFloat * fontScale
        }

        @JvmStatic
        fun SwipeToRefreshCustomRecyclerView.launchRefreshJobs(
            refreshScope: androidx.lifecycle.r_2
        ) {
            // Both coroutines start immediately on the same scope and run concurrently; neither
            // waits for the other, and both are cancelled together with the scope.
            refreshScope.launch(block = PullRefreshCoroutine(this, null))
            refreshScope.launch(block = RefreshPagingCoroutine(this, null))
        }

        @JvmStatic
        fun SwipeToRefreshCustomRecyclerView.collectDataFlow(
            refreshScope: androidx.lifecycle.r_2,
            dataFlow: DataFlow
        ) {
            // Binding happens on the inner list view, tied to the given scope so collection stops
            // when the scope ends.
            customRecyclerView.bindDataFlow(refreshScope, dataFlow)
        }

        @JvmStatic
        fun resolveResourceId(context: Context, attr: Int): Int {
            @StyleRes val fallbackResource = android.R.style.Animation_Activity
            // Reads the attribute from a fixed platform animation style rather than the current
            // theme. A style that lacks the attribute yields -1.
            val value = context.obtainStyledAttributes(fallbackResource, intArrayOf(attr))
            val resourceId = value.getResourceId(0, -1)
            // The TypedArray must be recycled after reading and before the method returns.
            value.recycle()
            return resourceId
        }

        @JvmStatic
        fun getTotalSpacing(offset: Float, d: Float, itemCount: Int): Float {

            // Adds one gap per space between items, offset + d × (itemCount - 1). For example,
            // offset 4, d 8 and 3 items give 20. Zero or negative counts clamp to no gaps, giving
            // just offset.
            val total = offset + (d * Math.max(0, itemCount - 1))

            return (total)

        }

        @JvmStatic
        fun centerOffsetIfPresent(base: Float, offset: Float, length: Float, size: Int): Float {
            // With size above 0, the result is half the length plus offset, e.g. length 10 and
            // offset 2 gives 7; otherwise base is returned unchanged.
            if (size > 0) {
                return length / 2.0f + offset
            }
            return base
        }

        @JvmStatic
        fun StringBuilder.appendQuotedString(key: String) {
            append('"')
            for (i in 0 until key.length) {
                val ch = key[i]
                // Newline, carriage return and double quote are percent-encoded so the quoted
                // value stays on one line and cannot close its own quotes. For example, a"b
                // becomes "a%22b".
                when (ch) {
                    '\n' -> append("%0A")
                    '\r' -> append("%0D")
                    '"' -> append("%22")
                    else -> append(ch)
                }
            }
            append('"')
        }

        @JvmStatic
        fun getKeyId(keyEvent: KeyEvent): Key = Key(keyEvent.keyCode)

        @JvmStatic
        fun getKeyEventType(keyEvent: KeyEvent): KeyEventType {
            // Only down and up actions are mapped; every other action becomes Unknown.
            return when (keyEvent.action) {
                KeyEvent.ACTION_DOWN -> KeyEventType.KeyDown
                KeyEvent.ACTION_UP -> KeyEventType.KeyUp
                else -> KeyEventType.Unknown
            }
        }

        @JvmStatic
        fun writeHeader(parcel: Parcel, fieldId: Int): Int {
            // Sets all of the header's upper 16 bits instead of a packed size; the real size goes
            // in the following int.
            parcel.writeInt(fieldId or (-65536))
            parcel.writeInt(0) // size placeholder
            // The returned position is just after the placeholder, i.e. where the field's content
            // begins, and it must be passed to finishSlot.
            return parcel.dataPosition()
        }

        @JvmStatic
        fun finishSlot(parcel: Parcel, startPos: Int) {
            val endPos = parcel.dataPosition()
            // Steps back one 4-byte int to the placeholder and overwrites it with the content
            // length. For example, content from 108 to 140 stores 32. The position is then
            // restored so writing continues after the content.
            parcel.setDataPosition(startPos - 4) // back up to size field
            parcel.writeInt(endPos - startPos) // write actual size
            parcel.setDataPosition(endPos)
        }

        @JvmStatic
        fun writeSmallHeader(parcel: Parcel, fieldId: Int, size: Int) {
            // Packs the size into the upper 16 bits next to the field id, so fixed-size fields
            // need no separate length int.
            parcel.writeInt(fieldId or (size shl 16))
        }

        @JvmStatic
        fun writeLongSlot(parcel: Parcel, fieldId: Int, value: Long?) {
            // Null writes nothing, so the field is simply absent from the parcel; the other slot
            // writers below follow the same rule.
            if (value == null) return
            writeSmallHeader(parcel, fieldId, 8)
            parcel.writeLong(value)
        }

        @JvmStatic
        fun writeStringSlot(parcel: Parcel, fieldId: Int, value: String?) {
            if (value == null) return
            val startPos = writeHeader(parcel, fieldId)
            parcel.writeString(value)
            finishSlot(parcel, startPos)
        }

        @JvmStatic
        fun writeStringListSlot(parcel: Parcel, fieldId: Int, value: List<String>?) {
            if (value == null) return
            val startPos = writeHeader(parcel, fieldId)
            parcel.writeStringList(value)
            finishSlot(parcel, startPos)
        }

        @JvmStatic
        fun writeParcelableSlot(parcel: Parcel, fieldId: Int, value: Parcelable?, flags: Int) {
            if (value == null) return
            val startPos = writeHeader(parcel, fieldId)
            value.writeToParcel(parcel, flags)
            finishSlot(parcel, startPos)
        }

        @JvmStatic
        fun writeParcelableArraySlot(
            parcel: Parcel, fieldId: Int, value: Array<Parcelable?>?, flags: Int
        ) {
            if (value == null) return
            val startPos = writeHeader(parcel, fieldId)
            val n = value.size
            // Layout: element count, then per element either 0 for null or a size int followed by
            // the element's content.
            parcel.writeInt(n)
            for (i in 0 until n) {
                val item = value[i]
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    // The size slot is written before the content, because the size is known only
                    // after writeToParcel runs; it is then patched in place as finishSlot does for
                    // whole fields.
                    val itemStart = parcel.dataPosition()
                    parcel.writeInt(1) // overwritten with the item size below
                    val itemContentStart = parcel.dataPosition()
                    item.writeToParcel(parcel, flags)
                    val itemEnd = parcel.dataPosition()
                    parcel.setDataPosition(itemStart)
                    parcel.writeInt(itemEnd - itemContentStart)
                    parcel.setDataPosition(itemEnd)
                }
            }
            finishSlot(parcel, startPos)
        }

        @JvmStatic
        fun writeParcelableListSlot(parcel: Parcel, fieldId: Int, value: List<Parcelable?>?) {
            if (value == null) return
            val startPos = writeHeader(parcel, fieldId)
            val n = value.size
            parcel.writeInt(n)
            for (i in 0 until n) {
                val item = value[i]
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    val itemStart = parcel.dataPosition()
                    parcel.writeInt(1) // overwritten with the item size below
                    val itemContentStart = parcel.dataPosition()
                    // Unlike the array variant, list items are always written with flags 0.
                    item.writeToParcel(parcel, 0)
                    val itemEnd = parcel.dataPosition()
                    parcel.setDataPosition(itemStart)
                    parcel.writeInt(itemEnd - itemContentStart)
                    parcel.setDataPosition(itemEnd)
                }
            }
            finishSlot(parcel, startPos)
        }

        @JvmStatic
        fun writeBinderSlot(parcel: Parcel, fieldId: Int, value: IBinder?) {
            if (value == null) return
            val startPos = writeHeader(parcel, fieldId)
            // Stores a live binder reference in the parcel rather than data, framed by the same
            // size header as the other variable-length fields.
            parcel.writeStrongBinder(value)
            finishSlot(parcel, startPos)
        }

        @JvmStatic
        fun writeBundleSlot(parcel: Parcel, fieldId: Int, value: Bundle?) {
            if (value == null) return
            val startPos = writeHeader(parcel, fieldId)
            parcel.writeBundle(value)
            finishSlot(parcel, startPos)
        }

        @JvmStatic
        suspend fun PointerInputScope.collectInScope(consumeEach: suspend PointerEventScope.() -> Unit) {
            // The caller's coroutine context is handed to the gesture loop, so the loop runs under
            // the caller's job and its cancellation.
            val context = kotlin.coroutines.coroutineContext
            awaitPointerEventScope(GestureLoop(context, consumeEach, null))
        }

        // Waits until no pointer of the current event is pressed any more
        @JvmStatic
        suspend fun PointerEventScope.collectUntilFinal() {
            // Checks the most recent event first; if nothing is pressed, returns immediately
            // without waiting for a new event.
            if (handler.lastPointerEvent.changes.any { it.pressed }) {
                do {
                    // The Final pass sees each event after the earlier passes, once other handlers
                    // have had their chance to consume it.
                    val event = awaitPointerEvent(PointerEventPass.Final)
                } while (event.changes.any { it.pressed })
            }
        }

        @Composable
        @JvmStatic
        fun TextOptionButton(
            text: String,
            checked: Boolean,
            onClick: () -> Unit,
            includeCheckBox: Boolean,
            modifier: Modifier,
            enabled: Boolean = true
        ) {
            // The whole row is the click target. The checkbox and switch get a null
            // onCheckedChange, so they only display state and a tap anywhere goes to onClick.
            Row(
                modifier = modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick),
                verticalAlignment = Alignment.CenterVertically
            ) {


                // With includeCheckBox, a checkbox leads the row; otherwise a switch trails the
                // label.
                if (includeCheckBox) {
                    Checkbox(
                        checked = checked,
                        onCheckedChange = null,
                        modifier = Modifier.padding(8.dp)
                    )
                }

                val style = if (enabled) {
                    MaterialTheme.typography.bodyMedium
                } else {
                    // Disabled rows dim the label to 38% alpha of onSurface instead of changing
                    // its size or weight.
                    MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
                    )
                }

                Text(
                    text = text,
                    modifier = Modifier.optionLabel(),
                    style = style
                )
                if (!includeCheckBox)
                    Switch(
                        checked = checked,
                        onCheckedChange = null,
                        modifier = Modifier.padding(8.dp),
                        enabled = enabled

                    )
            }
        }

        @Composable
        @JvmStatic
        fun ScrollableToggle(
            checked: Boolean,
            onCheckedChange: ResolvedTextDirection,
            checkBoxState: SelectionManager,
        ) {
            // Both objects are remembered per checked and state pair, so changing either builds
            // fresh ones.
            val dragGesture = remember(checked, checkBoxState) {
                HandleDragObserver(checkBoxState, checked)
            }

            val handlePosition = remember(checkBoxState, checked) {
                HandleOffsetProvider(checkBoxState, checked)
            }

            SelectionHandle(
                handlePosition,
                checked,
                onCheckedChange,
                checkBoxState.value.selection.reversed,
                DpSize.Zero,
                Modifier.pointerInput(dragGesture, HandleDragGesture(dragGesture, null))
            )
        }

        @JvmStatic
        fun getExtensionLower(mediaFile: MediaFile): String {
            return try {
                // Takes the text after the last dot, lowercased with Locale.US so the result does
                // not depend on the device language. For example, "Photo.JPG" gives "jpg". A name
                // with no dot returns the whole name lowercased, since lastIndexOf gives -1 and
                // the substring starts at 0. Any exception yields an empty string.
                mediaFile.fileName.substring(mediaFile.fileName.lastIndexOf(".") + 1).lowercase(Locale.US)
            } catch (e: Exception) {
                ""
            }
        }

        @JvmStatic
        fun packFloatPair(fst: Float, snd: Float): Long {
            // The first float's raw bits fill the high 32 bits and the second's fill the low 32.
            // The mask stops a second value with its sign bit set from sign-extending over the
            // high half.
            return fst.toRawBits().toLong().shl(32) or (snd.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        @JvmStatic
        fun <T> buildIterator(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> = iterator(block)
    }

}
