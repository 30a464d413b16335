/*
 * Gathers shared helpers for shortcuts, dates, comparisons, bounds checks, emoji font lookup and
 * several Compose screens, plus an abstract base whose subclasses supply activity and view hooks.
 * The companion caches shortcut listeners and a shortcut-info saver in volatile fields: the first
 * call builds them through reflection, and later calls reuse the stored value. The date helpers
 * build on each other. formatDate and formatDateRange choose between formatMonthDay and
 * formatYearMonthDay by comparing years, and formatRelativeDate uses isSameDay to pick the today
 * and yesterday labels. PieChart clamps its model, lays out arcs, animates every value and then
 * passes the states to PieChartContent, which turns them into arcs to draw.
 */
package app.compat

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Build
import android.text.format.DateFormat
import android.util.Log
import android.view.View

import androidx.compose.foundation.lazy.layout.s0_2

import app.actions.ComposableIntLambda
import app.calendar.CalendarType
import app.calendar.PersianDateFormat
import app.main.DashboardToSatisfactionSurveyAction
import app.message.detail.DrawFadeLambda
import app.message.detail.FormContentLambda
import app.message.detail.MessageDetailActions
import app.message.detail.MessageDetailBackHandler
import app.message.detail.MessageDetailSheetOffsetProvider
import app.message.detail.UiCallbackLambda
import app.state.FormFieldState
import app.state.FormUiState
import app.ui2.getAppLocale

import com.jaltetec.didgah.customerportal.data.model.poll.DisplayMode
import com.jaltetec.didgah.customerportal.data.model.poll.Field
import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.TicketSatisfaction
import com.google.android.material.datepicker.f0_2
import com.google.android.material.internal.h0_2

import e1.o_2

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import l1.p0_2
import l1.s_2
import l1.w_2

import l2.m0

import p0.x0_2
import p0.z2_2

import s0.i1_2
import s0.n_2
import s0.q_2
import s0.r_2

import app.flow3.d0_2

import app.flow4.g_2
import app.flow4.k1_2

/**
 * Subclasses must implement five abstract hooks: item filtering, activity-result parsing, intent
 * building, an active flag and view lookup. createDefaultHelper is the only open member, and it
 * returns null unless a subclass overrides it.
 */
abstract class CommonUtils() {
    companion object {
        @Volatile
        var shortcutListeners: ArrayList<Any?>? = null

        /**
         * Cache for getShortcutInfoSaver. It stays null until the first call and holds a non-null
         * saver after that call.
         */
        @Volatile
        var shortcutInfoSaver: ShortcutInfoSaver? = null

        /**
         * Finds activities in this package that answer the shortcut-listener action and loads the
         * class named in each one's meta-data. It then calls that class's static
         * getInstance(Context) to get the listener. Once a list is stored, it is returned without
         * querying the package again.
         */
        fun loadShortcutListeners(context: Context): List<Any?> {
                val list = shortcutListeners
                if (list != null) {
                    return list
                }
                val arrayList = ArrayList<Any?>()
                val packageManager = context.packageManager
                val intent = Intent("androidx.core.content.pm.SHORTCUT_LISTENER")
                // Limiting the query to the app's own package keeps activities of other apps out
                // of the list.
                intent.setPackage(context.packageName)
                val queryIntentActivities =
                    packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA)
                val iterator = queryIntentActivities.iterator()
                while (iterator.hasNext()) {
                    val activityInfo = iterator.next().activityInfo
                    if (activityInfo != null) {
                        val metaData = activityInfo.metaData
                        if (metaData != null) {
                            // the listener implementation class is named in the activity's meta-data
                            val string = metaData.getString("androidx.core.content.pm.shortcut_listener_impl")
                            if (string != null) {
                                // Any failure, such as a missing class, a missing getInstance or a
                                // failed cast, drops only that entry, and the loop goes on to the
                                // next activity.
                                try {
                                    // Passing false loads the class without running its static
                                    // initializer at this point.
                                    val listenerClass = Class.forName(
                                        string,
                                        false,
                                        CommonUtils::class.java.classLoader
                                    )
                                    val method = listenerClass.getMethod("getInstance", Context::class.java)
                                    val invokeResult = method.invoke(null, context)
                                    arrayList.add(invokeResult as androidx.core.content.pm.ShortcutInfoChangeListener?)
                                } catch (_: Exception) {
                                }
                            }
                        }
                    }
                }
                // If another call stored a list while this one was scanning, that stored list is
                // returned instead of the fresh one. Otherwise the fresh list becomes the cache.
                val helper = shortcutListeners ?: run {
                    shortcutListeners = arrayList
                    arrayList
                }
                return helper
        }

        /**
         * Returns the cached saver. On first use it tries the reflective share-target
         * implementation and falls back to a plain ShortcutInfoSaver.
         */
        fun getShortcutInfoSaver(context: Context): ShortcutInfoSaver {
                var saver = shortcutInfoSaver
                if (saver == null) {
                    try {
                        val listenerClass = Class.forName(
                            "androidx.sharetarget.ShortcutInfoCompatSaverImpl",
                            false,
                            CommonUtils::class.java.classLoader
                        )
                        val method = listenerClass.getMethod("getInstance", Context::class.java)
                        val invokeResult = method.invoke(null, context)
                        saver = invokeResult as ShortcutInfoSaver?
                    } catch (_: Exception) {
                        saver = null
                    }
                    // This is reached both when the reflective lookup threw and when getInstance
                    // returned null, so the cache is never left holding null.
                    if (saver == null) {
                        saver = ShortcutInfoSaver()
                    }
                    shortcutInfoSaver = saver
                }
                return saver
        }

        /**
         * On API 24 and above, the pattern comes from the yMMMd skeleton passed to f0_2.c. Older
         * devices use the formatter returned by f0_2.g(2, locale).
         */
        fun formatYearMonthDay(timeInMillis: Long, locale: Locale): String =
            when {
                Build.VERSION.SDK_INT >= 24 -> f0_2.c(
                    "yMMMd",
                    locale
                ).format(Date(timeInMillis))

                else -> f0_2.g(2, locale).format(
                    Date(
                        timeInMillis
                    )
                )
            }

        /**
         * On API 24 and above, the MMMd skeleton is used. Below that, it takes the same formatter
         * as formatYearMonthDay and removes the year field from its pattern before formatting.
         */
        fun formatMonthDay(timeInMillis: Long, locale: Locale): String {
            if (Build.VERSION.SDK_INT >= 24) {
                return f0_2.c("MMMd", locale).format(Date(timeInMillis))
            }
            // The cast lets the pattern be read and rewritten. A formatter of any other class
            // would throw ClassCastException here.
            val simpleFormat = f0_2.g(2, locale) as SimpleDateFormat
            var pattern = simpleFormat.toPattern()
            // strip the year part together with the separators around it
            val yearIndex = f0_2.b(1, 0, pattern, "yY")
            // The pattern is edited only when the year search returns an index inside the pattern;
            // otherwise the pattern is applied as it is.
            if (yearIndex < pattern.length) {
                val nextFieldIndex = f0_2.b(1, yearIndex, pattern, "EMd")
                // The span between the two search results is replaced by a single space, and the
                // result is trimmed of every character at or below a space. The character set for
                // the backward search includes a comma only when another field follows the year.
                pattern = pattern.replace(
                    pattern.substring(
                        f0_2.b(-1, yearIndex, pattern, if (nextFieldIndex < pattern.length) "EMd," else "EMd") + 1,
                        nextFieldIndex
                    ),
                    " "
                ).trim { it <= ' ' }
            }
            simpleFormat.applyPattern(pattern)
            return simpleFormat.format(Date(timeInMillis))
        }

        /**
         * Wraps the survey entry in a dashboard action, always passing false as the fourth
         * argument.
         */
        fun createSatisfactionItem(
            type: TicketSatisfaction,
            description: String,
            isCompleted: Boolean
        ): DashboardToSatisfactionSurveyAction {
            return DashboardToSatisfactionSurveyAction(type, description, isCompleted, false)
        }

        /**
         * The cast to bg.e_2 throws ClassCastException for any other implementation of ig.b_2.
         */
        fun getJavaClass(kClass: ig.b_2): Class<*> {
            return (kClass as bg.e_2).a()
        }

        /**
         * Works like getJavaClass but maps primitive classes to their boxed types: for example,
         * int becomes java.lang.Integer and void becomes java.lang.Void. Non-primitive classes are
         * returned unchanged.
         */
        fun getJavaObjectType(kClass: ig.b_2): Class<*> {
            var type: Class<*> = (kClass as bg.e_2).a()
            if (!type.isPrimitive) {
                return type
            }
            when (type.name) {
                "double" -> type = Double::class.javaObjectType
                "int" -> type = Int::class.javaObjectType
                "byte" -> type = Byte::class.javaObjectType
                "char" -> type = Char::class.javaObjectType
                "long" -> type = Long::class.javaObjectType
                "void" -> type = java.lang.Void::class.java
                "boolean" -> type = Boolean::class.javaObjectType
                "float" -> type = Float::class.javaObjectType
                "short" -> type = Short::class.javaObjectType
                else -> {
                }
            }
            return type
        }

        /**
         * Infix calls are evaluated left to right, so this is (index shr shift) and 31, a 5-bit
         * slice from 0 to 31. For example, index 100 with shift 5 gives 3, and 3 and 31 gives 3.
         */
        fun indexSegment(index: Int, shift: Int): Int {
            return index shr shift and 0x1f
        }

        /**
         * Returns true only for content URIs whose authority is exactly "media". A null uri gives
         * false.
         */
        fun isMediaUri(uri: Uri?): Boolean {
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        /**
         * Compares calendar fields rather than milliseconds, each in its own calendar's time zone.
         * For example, 00:10 and 23:50 on the same date give true.
         */
        fun isSameDay(first: Calendar, second: Calendar): Boolean {
            return first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
                first.get(Calendar.MONTH) == second.get(Calendar.MONTH) &&
                first.get(Calendar.DAY_OF_MONTH) == second.get(Calendar.DAY_OF_MONTH)
        }

        /**
         * Returns null when the y2.b_2.b flag is off or when transition.c() yields null. Otherwise
         * it wraps the transition in a new y2.b_2.
         */
        fun parseTransition(transition: k1_2): y2.b_2? {
            if (!y2.b_2.b) {
                return null
            }
            val state = transition.c() ?: return null
            val enumConstants = state.javaClass.enumConstants
            if (enumConstants != null) {
                of.j.B0(enumConstants)
            } else {
                dg.a_2.H(state)
            }
            if (transition.c == null) {
                bg.x_2.a(state.javaClass).b()
            }
            return y2.b_2(transition)
        }

        /**
         * Subtracts amount from both values packed in cornerRadius, clamps each at zero and
         * repacks them with the k1.a_2.b value in the high half. For example, values 8 and 3 with
         * amount 5 become 3 and 0.
         */
        fun shrinkCornerRadius(amount: Float, cornerRadius: Long): Long {
            return packFloats(
                Math.max(0.0f, k1.a_2.b(cornerRadius) - amount),
                Math.max(0.0f, k1.a_2.c(cornerRadius) - amount)
            )
        }

        /**
         * Declared to return Unit but always throws, so code placed after a call never runs.
         */
        fun throwIllegalArgument(message: String) {
            throw IllegalArgumentException(message)
        }

        /**
         * Null gives an empty string. Otherwise the device's 24-hour setting chooses between
         * "H:mm" (for example 14:05) and "h:mm aaa" (for example 2:05 PM in an English locale),
         * both formatted in the app locale.
         */
        fun formatTime(time: Long?, context: Context): String {
            val formatted: String
            if (time == null) {
                formatted = ""
            } else if (DateFormat.is24HourFormat(context)) {
                formatted = SimpleDateFormat("H:mm", getAppLocale()).format(Date(time))
            } else {
                formatted = SimpleDateFormat("h:mm aaa", getAppLocale()).format(Date(time))
            }
            return formatted
        }

        /**
         * When a context is given and the time falls today or yesterday, returns the matching
         * label. Otherwise it formats the time with the formatter for calendarType in the default
         * zone. Without a context only the formatted date is produced, and an exception or a null
         * result from the formatter yields an empty string.
         */
        fun formatRelativeDate(time: Long?, calendarType: CalendarType, context: Context?): String {
            var formatted = ""
            if (time == null) {
                return ""
            }
            try {
                if (context != null) {
                    val now = Calendar.getInstance()
                    val date = Calendar.getInstance()
                    date.timeInMillis = time
                    if (isSameDay(now, date)) {
                        // label for today
                        return context.getString(2132017627)
                    }
                    // Stepping back one day rolls over month and year ends, so on the first of a
                    // month "yesterday" is the last day of the previous month.
                    val yesterday = Calendar.getInstance()
                    yesterday.add(Calendar.DAY_OF_MONTH, -1)
                    val otherDate = Calendar.getInstance()
                    otherDate.timeInMillis = time
                    if (isSameDay(yesterday, otherDate)) {
                        // label for yesterday
                        return context.getString(2132017635)
                    }
                }
                // The when is used as an expression, so it must cover every CalendarType value.
                // Adding a new value would fail compilation here until a branch is added.
                val formatter = when (calendarType) {
                    CalendarType.JALALI -> PersianDateFormat.jalali
                    CalendarType.GREGORIAN -> PersianDateFormat.gregorian
                }
                val zone = TimeZone.getDefault()
                val result = formatter.K(time, zone)
                if (result != null) {
                    formatted = result
                }
            } catch (_: Exception) {
            }
            return formatted
        }

        /**
         * Emits a full-size box whose only child is x0_2.a called with default arguments. The body
         * is skipped only when changed is 0 and z() returns true. ComposableIntLambda(changed) is
         * stored on the scope returned by s().
         */
        fun LoadingScreen(composer: n_2, changed: Int) {
            val composerImpl = composer as q_2
            composerImpl.V(-1123527044)
            if (changed == 0 && composerImpl.z()) {
                composerImpl.N()
            } else {
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                val boxPolicy = b0.q_2.e(e1.b_2.u, false)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val boxModifier = e1.a_2.d(fillMaxSize, composerImpl)
                val constructor = c2.j.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.g0()
                }
                r_2.T(c2.j.f, boxPolicy, composerImpl)
                r_2.T(c2.j.e, localMap, composerImpl)
                val setCompositeKeyHash = c2.j.g
                if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
                    s_2.G(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                r_2.T(c2.j.d, boxModifier, composerImpl)
                x0_2.a(null, 0L, 0.0f, 0L, 0, composerImpl, 0, 31)
                composerImpl.q(true)
            }
            composerImpl.s()?.d = ComposableIntLambda(changed)
        }

        // packs two floats into one long, the first one in the high bits
        fun packFloats(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            // Masking the second value's bits stops a negative float's sign extension from
            // overwriting the high half. For example, 1.0f and 2.0f give 0x3F80000040000000.
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Clamps the start angle and gap to 0..360 and the progress to 0..1, then lays out one arc
         * per section in list order. It animates every scalar, the color and each section's start,
         * sweep and color, and passes the states to PieChartContent. CheckSectionCount runs first,
         * so a section count above the first composed one throws before any per-section state is
         * created.
         */
        fun PieChart(model: p6.b_2, modifier: o_2, animationSpecs: p6.a_2, composer: n_2, changed: Int) {
            val composerImpl = composer as q_2
            composerImpl.V(-51484077)
            CheckSectionCount(model, composerImpl, 8)
            val startAngle = model.d.coerceIn(0.0f, 360.0f)
            val progress = model.b.coerceIn(0.0f, 1.0f)
            val gapAngle = model.c.coerceIn(0.0f, 360.0f)
            val sections = model.g
            val color = model.f
            val total = model.a
            val strokeWidth = model.e
            val clampedModel = p6.b_2(total, progress, gapAngle, startAngle, strokeWidth, color, sections)
            composerImpl.U(888038651)
            var sectionsSum = 0.0f
            for (section in sections) {
                sectionsSum += section.a
            }
            val clampedTotal = clampedModel.a
            // The total used for sizing is never below the sum of the section values. As a result,
            // the section sweeps add up to at most availableSweep even when model.a is set lower.
            val maxTotal = Math.max(clampedTotal, sectionsSum)
            val clampedProgress = clampedModel.b
            val scaledTotal = maxTotal * clampedProgress
            val clampedGap = clampedModel.c
            val availableSweep = (360.0f - clampedGap) * clampedProgress
            val clampedStart = clampedModel.d
            // Starting half a gap past the start angle splits the gap evenly at both ends of the
            // ring. PieChartContent's background arc starts at the same angle.
            var currentAngle = clampedGap / 2 + clampedStart
            val clampedSections = clampedModel.g
            val arcs = ArrayList<q6.b_2>()
            // Example: total 100, sections 30 and 20, gap 0, progress 1 and start 0 give
            // scaledTotal 100 and availableSweep 360. The first arc starts at 0 with sweep 108,
            // and the second starts at 108 with sweep 72.
            for (section in clampedSections) {
                var sweep = 0.0f
                // At progress 0, scaledTotal is 0. The check avoids dividing by it and leaves
                // every sweep at 0.
                if (scaledTotal != 0.0f) {
                    sweep = section.a / scaledTotal * availableSweep * clampedProgress
                }
                arcs.add(q6.b_2(currentAngle, sweep, section.b))
                currentAngle += sweep
            }
            // Each animated value comes from g_2.b or d0_2.a with its own spec from
            // animationSpecs. All section starts and sweeps share spec g, and all section colors
            // share spec h.
            val startAngleState = g_2.b(clampedStart, animationSpecs.a, composerImpl, 64)
            val progressState = g_2.b(clampedProgress, animationSpecs.b, composerImpl, 64)
            val gapState = g_2.b(clampedGap, animationSpecs.c, composerImpl, 64)
            val strokeWidthState = g_2.b(clampedModel.e, animationSpecs.d, composerImpl, 64)
            val colorState = d0_2.a(clampedModel.f, animationSpecs.e, composerImpl, 64)
            val totalState = g_2.b(clampedTotal, animationSpecs.f, composerImpl, 64)
            composerImpl.U(-470650096)
            // One state is created per section, in list order and inside its own group. Their
            // number therefore follows the section count that CheckSectionCount guards.
            val sectionStartStates = clampedSections.mapIndexed { index, _ ->
                g_2.b(arcs[index].b, animationSpecs.g, composerImpl, 64)
            }
            composerImpl.q(false)
            composerImpl.U(-470649852)
            val sectionSweepStates = clampedSections.mapIndexed { index, _ ->
                g_2.b(arcs[index].c, animationSpecs.g, composerImpl, 64)
            }
            composerImpl.q(false)
            val sectionColorStates = clampedSections.map { section ->
                d0_2.a(section.b, animationSpecs.h, composerImpl, 64)
            }
            val animatedValues = q6.c_2(
                startAngleState,
                progressState,
                gapState,
                strokeWidthState,
                colorState,
                totalState,
                sectionStartStates,
                sectionSweepStates,
                sectionColorStates,
                arcs
            )
            composerImpl.q(false)
            // changed shl 3 and 0x380 moves the flag bits of the modifier argument from the second
            // parameter slot to the third slot, where PieChartContent takes its modifier.
            PieChartContent(clampedModel, animatedValues, modifier, composerImpl, changed shl 3 and 0x380 or 0x48)
            composerImpl.s()?.d = a1.b_2(model, modifier, animationSpecs, changed, 8)
        }

        /**
         * Reads the current animated values and builds a background arc covering the
         * progress-scaled ring. It also builds one arc per section from the animated start, sweep
         * and color lists, then hands both to a.a_2.f along with the animated values. The lists
         * are indexed by position in model.g, so each animated list must be at least as long as
         * model.g.
         */
        fun PieChartContent(model: p6.b_2, animatedValues: q6.c_2, modifier: o_2, composer: n_2, changed: Int) {
            val composerImpl = composer as q_2
            composerImpl.V(1385692289)
            val progress = (animatedValues.b.value as Number).toFloat()
            val startAngle = (animatedValues.a.value as Number).toFloat()
            val gapAngle = (animatedValues.c.value as Number).toFloat()
            val color = (animatedValues.e.value as w_2).a
            // Example: start 90, gap 20 and progress 1 give a background arc starting at 100 with
            // sweep 340.
            val background = q6.b_2(gapAngle / 2 + startAngle, (360.0f - gapAngle) * progress, color)
            val arcs = ArrayList<q6.b_2>()
            model.g.forEachIndexed { index, _ ->
                val sectionColor = (animatedValues.i[index].value as w_2).a
                val sectionStart = (animatedValues.g[index].value as Number).toFloat()
                val sectionSweep = (animatedValues.h[index].value as Number).toFloat()
                arcs.add(q6.b_2(sectionStart, sectionSweep, sectionColor))
            }
            val pieData = q6.a_2(background, arcs)
            // changed shr 6 and 0xe moves the modifier flag bits from the third parameter slot to
            // the first slot of the callee.
            a.a_2.f(modifier, s0_2(19, animatedValues, pieData), composerImpl, changed shr 6 and 0xe)
            composerImpl.s()?.d = a1.b_2(model, animatedValues, modifier, changed, 9)
        }

        /**
         * Lays out a full-size column holding the field list from u1.c_2.c. After it comes either
         * the full-screen form body or, in other display modes, a single-choice chooser for the
         * field state returned by of.k_2.d0. The draw and back callbacks are kept in the
         * composer's slots and rebuilt only when their inputs count as changed.
         */
        fun PollFormContent(
            formState: FormUiState,
            backHandler: MessageDetailBackHandler,
            showProgress: Boolean,
            actions: MessageDetailActions,
            sheetOffsetProvider: MessageDetailSheetOffsetProvider,
            modifier: o_2,
            composer: n_2,
            changed: Int
        ) {
            val composerImpl = composer as q_2
            composerImpl.V(-1757893896)
            val modifierCompanion = e1.l_2.a
            val fillMaxSize = androidx.compose.foundation.layout.c_2.a
            val columnPolicy = b0.w_2.a(b0.k_2.b, e1.b_2.C, composerImpl, 0)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val columnModifier = e1.a_2.d(fillMaxSize, composerImpl)
            val constructor = c2.j.b
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.g0()
            }
            val setMeasurePolicy = c2.j.f
            r_2.T(setMeasurePolicy, columnPolicy, composerImpl)
            val setResolvedLocals = c2.j.e
            r_2.T(setResolvedLocals, localMap, composerImpl)
            val setCompositeKeyHash = c2.j.g
            if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
                s_2.G(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = c2.j.d
            r_2.T(setModifier, columnModifier, composerImpl)
            u1.c_2.c(formState.fields, actions, sheetOffsetProvider, null, composerImpl, changed shr 6 and 0x3f0)
            val fullScreen = DisplayMode.FULL_SCREEN
            val empty = s0.m_2.a
            // Full-screen mode paints the surface color behind the form and passes the form to
            // ac.b_2.d with an empty first argument.
            if (formState.displayMode == fullScreen) {
                composerImpl.T(-1399084332)
                val surfaceColor = (composerImpl.k(p0.o_2.a) as p0.l_2).p
                val backgroundModifier = androidx.compose.foundation.a_2.a(modifierCompanion, surfaceColor, p0_2.a)
                composerImpl.T(-1430598754)
                // The draw lambda is rebuilt in two cases. One is when the surface color counts as
                // changed. The other is when the flag bits for sheetOffsetProvider (mask 0xE000)
                // mark it changed, either directly with the 0x4000 bit or, when the bits are
                // inconclusive, through composerImpl.f(sheetOffsetProvider).
                val invalidDraw = composerImpl.e(surfaceColor) or
                    (((0xe000 and changed xor 0x6000) > 16384 && composerImpl.f(sheetOffsetProvider)) ||
                        (changed and 0x6000) == 16384)
                var drawLambda = composerImpl.I()
                // A slot still holding the value captured in empty has never been written, so the
                // lambda is also created on the first composition.
                if (invalidDraw || drawLambda == empty) {
                    drawLambda = DrawFadeLambda(surfaceColor, sheetOffsetProvider, 0)
                    composerImpl.d0(drawLambda)
                }
                @Suppress("UNCHECKED_CAST")
                val onDraw = drawLambda as (n1.d_2) -> Unit
                composerImpl.q(false)
                val drawModifier = androidx.compose.ui.draw.a_2.c(backgroundModifier, onDraw)
                composerImpl.T(-1430590688)
                // Same check as for the draw lambda, applied to backHandler's flag bits under mask
                // 0x70, where the value 32 marks it as changed.
                val invalidBack = ((changed and 0x70 xor 0x30) > 32 && composerImpl.f(backHandler)) ||
                    (changed and 0x30) == 32
                var backLambda = composerImpl.I()
                if (invalidBack || backLambda == empty) {
                    backLambda = ba.b_2(5, backHandler)
                    composerImpl.d0(backLambda)
                }
                @Suppress("UNCHECKED_CAST")
                val onBack = backLambda as () -> Unit
                composerImpl.q(false)
                // changed shl 3 and 0x1c00 moves showProgress's flag bits from the third parameter
                // slot to the fourth slot of the callee, where showProgress is passed.
                ac.b_2.d("", formState, onBack, showProgress, drawModifier, composerImpl, changed shl 3 and 0x1c00 or 0x46)
                composerImpl.q(false)
            } else {
                composerImpl.T(-1398501904)
                // Only a field state whose field offers a single-choice answer is kept. Otherwise
                // the branch emits nothing except the closing of its group.
                var fieldState = of.k_2.d0(formState.fieldStates) as FormFieldState?
                if (fieldState == null || fieldState.field.possibleAnswer !is Field.PossibleAnswer.SingleChoice) {
                    fieldState = null
                }
                // Inside a box, the title (empty when null) and the choices go to a.a_2.i. Picks
                // are routed through UiCallbackLambda, which is bound to backHandler and this
                // field state. This draw modifier uses the primary color instead of the surface
                // color.
                if (fieldState != null) {
                    val boxPolicy = b0.q_2.e(e1.b_2.q, false)
                    val boxKeyHash = composerImpl.P
                    val boxLocalMap = composerImpl.m()
                    val boxModifier = e1.a_2.d(modifierCompanion, composerImpl)
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.g0()
                    }
                    r_2.T(setMeasurePolicy, boxPolicy, composerImpl)
                    r_2.T(setResolvedLocals, boxLocalMap, composerImpl)
                    if (composerImpl.O || composerImpl.I() != boxKeyHash) {
                        s_2.G(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
                    }
                    r_2.T(setModifier, boxModifier, composerImpl)
                    val colorSchemeLocal = p0.o_2.a
                    val primaryColor = (composerImpl.k(colorSchemeLocal) as p0.l_2).a
                    composerImpl.T(1556593204)
                    val invalidDraw = composerImpl.e(primaryColor) or
                        (((0xe000 and changed xor 0x6000) > 16384 && composerImpl.f(sheetOffsetProvider)) ||
                            (changed and 0x6000) == 16384)
                    var drawLambda = composerImpl.I()
                    if (invalidDraw || drawLambda == empty) {
                        drawLambda = DrawFadeLambda(primaryColor, sheetOffsetProvider, 1)
                        composerImpl.d0(drawLambda)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onDraw = drawLambda as (n1.d_2) -> Unit
                    composerImpl.q(false)
                    val drawModifier = androidx.compose.ui.draw.a_2.c(modifierCompanion, onDraw)
                    val field = fieldState.field
                    val title = field.title
                    val titleText = title ?: ""
                    val singleChoice = field.possibleAnswer as Field.PossibleAnswer.SingleChoice
                    val onChoice = UiCallbackLambda(1, backHandler, fieldState)
                    a.a_2.i(titleText, singleChoice.choices, onChoice, drawModifier, composerImpl, 64)
                    composerImpl.T(1556619122)
                    // With showProgress set, an x0_2.b element is emitted after the chooser in the
                    // same box, using the color scheme's b color and w_2.f.
                    if (showProgress) {
                        x0_2.b(
                            0.0f,
                            0,
                            390,
                            (composerImpl.k(colorSchemeLocal) as p0.l_2).b,
                            w_2.f,
                            fillMaxSize,
                            composerImpl
                        )
                    }
                    composerImpl.q(false)
                    composerImpl.q(true)
                }
                composerImpl.q(false)
            }
            composerImpl.q(true)
            composerImpl.s()?.d = FormContentLambda(
                formState,
                backHandler,
                showProgress,
                actions,
                sheetOffsetProvider,
                modifierCompanion,
                changed
            )
        }

        /**
         * Merges textStyle onto the style read from z2_2.a and provides it, together with
         * contentColor, to content. The dirty bits record, for each parameter, whether it changed.
         */
        fun ProvideContentColorTextStyle(
            contentColor: Long,
            textStyle: m0,
            content: ag.e_2,
            composer: n_2,
            changed: Int
        ) {
            val composerImpl = composer as q_2
            composerImpl.V(-716124955)
            var dirty: Int
            if ((changed and 6) == 0) {
                // Bit 4 marks a changed value and bit 2 an unchanged one. They are computed only
                // when the caller left that slot's bits at zero; otherwise the caller's bits are
                // kept.
                dirty = (if (composerImpl.e(contentColor)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composerImpl.f(textStyle)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composerImpl.h(content)) 256 else 128
            }
            // Mask 0x93 covers bit 0 plus the lowest flag bit of each of the three slots. A value
            // of 146 means all three read as unchanged and bit 0 is clear, so only then, with z()
            // true, is the body skipped.
            if ((dirty and 0x93) == 146 && composerImpl.z()) {
                composerImpl.N()
            } else {
                val textStyleLocal = z2_2.a
                val mergedStyle = (composerImpl.k(textStyleLocal) as m0).d(textStyle)
                // dirty shr 3 and 0x70 moves content's flag bits from the third slot to the second
                // slot of r_2.b, where content follows the array.
                r_2.b(
                    arrayOf<i1_2>(p0.v_2.a.a(w_2(contentColor)), textStyleLocal.a(mergedStyle)),
                    content,
                    composerImpl,
                    dirty shr 3 and 0x70 or 8
                )
            }
            composerImpl.s()?.d = q0.e_2(contentColor, textStyle, content, changed, 0)
        }

        /**
         * The arc box is inset by half the stroke width on every side. For example, a 200 by 200
         * area with stroke 20 gives an offset of 10,10 and a size of 180 by 180.
         */
        fun drawPieArc(drawScope: n1.d_2, strokeWidth: Float, arc: q6.b_2) {
            val color = arc.a
            val halfStroke = strokeWidth / 2.0f
            val topLeft = k1.c_2.i(0L, ac.b_2.f(halfStroke, halfStroke))
            val arcSize = cc.g_2.g(
                k1.f_2.d(drawScope.d()) - strokeWidth,
                k1.f_2.b(drawScope.d()) - strokeWidth
            )
            val stroke = n1.h(strokeWidth, 0.0f, 1, 0, 26)
            s_2.e(drawScope, color, arc.b, arc.c, topLeft, arcSize, 0.0f, stroke, 832)
        }

        /**
         * Compares byteCount bytes of a starting at aOffset with b starting at bOffset and stops
         * at the first difference. A count of zero returns true.
         */
        fun arrayRangeEquals(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
            for (i in 0 until byteCount) {
                if (a[i + aOffset] != b[i + bOffset]) {
                    return false
                }
            }
            return true
        }

        /**
         * Remembers the section count from the first composition and throws whenever a later model
         * has more sections than that.
         */
        fun CheckSectionCount(model: p6.b_2, composer: n_2, changed: Int) {
            val composerImpl = composer as q_2
            composerImpl.V(393145065)
            composerImpl.U(-492369756)
            var remembered = composerImpl.I()
            // The value in s0.m_2.a marks a slot that has never been written. The count is
            // therefore stored once and kept across recompositions.
            if (remembered == s0.m_2.a) {
                remembered = model.g.size
                composerImpl.d0(remembered)
            }
            composerImpl.q(false)
            val initialCount = (remembered as Number).toInt()
            if (model.g.size > initialCount) {
                throw IllegalStateException("Adding or removing sections is not supported.Instead of adding new sections dynamically add empty sections during initialization and instead of removing existing sections dynamically set sections value to zero.")
            }
            composerImpl.s()?.d = b0.n_2(changed, 5, model)
        }

        /**
         * Valid element indexes run from 0 until size. For example, size 3 accepts 0 to 2 and
         * rejects 3.
         */
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // OR-ing the two values gives a negative result exactly when either one is negative.
            // Testing size - offset < byteCount avoids the overflow that offset + byteCount could
            // hit.
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        /**
         * A position may equal size, so size 3 accepts index 3 as the end position.
         */
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /**
         * Bounds are checked before order. With size 10, fromIndex 5 and toIndex 2 throw
         * IllegalArgumentException, while toIndex 11 throws IndexOutOfBoundsException.
         */
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        // null sorts before any non-null value
        fun compareValues(first: Comparable<*>?, second: Comparable<*>?): Int {
            // The identity check also makes two nulls compare equal.
            if (first === second) {
                return 0
            }
            if (first == null) {
                return -1
            }
            if (second == null) {
                return 1
            }
            @Suppress("UNCHECKED_CAST")
            return (first as Comparable<Any>).compareTo(second)
        }

        /**
         * Looks up a content provider for the emoji-font action that belongs to a system app, then
         * builds a font request from its authority, package and signing certificates. Returns null
         * when no such provider exists or its package cannot be found.
         */
        fun createEmojiConfig(context: Context): e5.s_2? {
            // On API 28 and above, e5.c_2 reads the signatures; older versions use pb.g_2. Both
            // are used only through m.
            val helper: pb.g_2 = if (Build.VERSION.SDK_INT >= 28) e5.c_2(10) else pb.g_2(10)
            val packageManager = context.packageManager
            eh.d_2.s(packageManager, "Package manager required to locate emoji font provider")
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            var provider: ProviderInfo? = null
            for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
                val info = resolveInfo.providerInfo ?: continue
                val applicationInfo = info.applicationInfo
                // only a provider from a system app is accepted
                if (applicationInfo != null &&
                    (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
                ) {
                    provider = info
                    // The first matching system provider is used, and non-system providers are
                    // skipped.
                    break
                }
            }
            val fontRequest: ab.d_2?
            if (provider != null) {
                fontRequest = try {
                    val authority = provider.authority
                    val packageName = provider.packageName
                    val signatures = helper.m(packageManager, packageName)
                    val certificates = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        certificates.add(signature.toByteArray())
                    }
                    // All certificates of the package go into one set.
                    val certificateSets = Collections.singletonList(certificates)
                    ab.d_2(authority, packageName, "emojicompat-emoji-font", certificateSets)
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                fontRequest = null
            }
            return if (fontRequest != null) e5.s_2(e5.r_2(context, fontRequest)) else null
        }

        fun objectsEqual(first: Any?, second: Any?): Boolean {
            // Checks identity first, so two nulls are equal; otherwise it defers to
            // first.equals(second).
            return first === second || first != null && first.equals(second)
        }

        fun areEqual(first: Int, second: Int): Boolean {
            return first == second
        }

        /**
         * When one end is null, the other is formatted on its own by formatDate. When both fall in
         * the same year, the start omits the year, and the end omits it too only if that year is
         * the current one. When the years differ, both ends show the year.
         */
        fun formatDateRange(start: Long?, end: Long?): h4.b_2<String?, String?> {
            return when {
                start == null && end == null -> h4.b_2(null, null)
                // end cannot be null here because the first branch handled the case where both are
                // null.
                start == null -> h4.b_2(null, formatDate(end!!))
                end == null -> h4.b_2(formatDate(start), null)
                else -> {
                    val today = f0_2.h()
                    val startCalendar = f0_2.i(null)
                    startCalendar.timeInMillis = start
                    val endCalendar = f0_2.i(null)
                    endCalendar.timeInMillis = end
                    if (startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)) {
                        if (startCalendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
                            h4.b_2(
                                formatMonthDay(start, Locale.getDefault()),
                                formatMonthDay(end, Locale.getDefault())
                            )
                        } else {
                            h4.b_2(
                                formatMonthDay(start, Locale.getDefault()),
                                formatYearMonthDay(end, Locale.getDefault())
                            )
                        }
                    } else {
                        h4.b_2(
                            formatYearMonthDay(start, Locale.getDefault()),
                            formatYearMonthDay(end, Locale.getDefault())
                        )
                    }
                }
            }
        }

        /**
         * Compares the year of the calendar returned by f0_2.h() with the timestamp's year. If
         * they match, the year is left out; otherwise it is included.
         */
        fun formatDate(timeInMillis: Long): String {
            val today = f0_2.h()
            val calendar = f0_2.i(null)
            calendar.timeInMillis = timeInMillis
            if (today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                return formatMonthDay(timeInMillis, Locale.getDefault())
            }
            return formatYearMonthDay(timeInMillis, Locale.getDefault())
        }
    }

    abstract fun queryItems(query: String, items: List<*>): List<*>

    abstract fun parseActivityResult(intent: Intent?, resultCode: Int): Any?

    abstract fun buildIntent(context: Context, t: Any?): Intent

    open fun createDefaultHelper(context: Context, profile: Any?): h0_2? = null

    abstract fun isActive(): Boolean

    abstract fun findViewById(id: Int): View
}
