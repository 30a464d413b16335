/*
 * Groups unrelated static helpers behind one abstract class, which implements e_2 by sending a, b,
 * c and d through two abstract boundary lookups. The companion covers text geometry and selection
 * offsets, character classes, precondition checks with formatted messages, poll answer validation,
 * composables for poll fields, poll forms and a rating summary, and formatting of numbers and
 * durations. Several helpers delegate to one another: getValidationError uses
 * getSelectionCountError for selection limits, getSelectionIntersection calls
 * computeSelectionRange once per handle, and the index checks build their messages through
 * formatCheckMessage. Only awaitNextTimeout touches shared state, reading and relinking static
 * fields of jh.d_2.
 */
package app.poll.ui

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.widget.EditText
import androidx.appcompat.widget.h2_2
import androidx.fragment.app.e0_2
import androidx.fragment.app.x0_2
import app.common.ClickAction
import app.main.TicketSatisfactionSurveyAction
import app.poll.field.AnswerChangeCallback
import app.poll.field.MultiChoiceChangeCallback
import app.poll.form.FormAnswerCallback
import app.poll.form.PollFieldRestarter
import app.poll.form.PollFormContent
import app.poll.form.PollFormRestarter
import app.poll.model.Answer
import app.poll.model.Field
import app.poll.model.FormModel
import app.poll.model.FormType
import app.poll.model.MultiChoice
import app.poll.model.MultiChoiceAnswer
import app.poll.model.PollTextAnswer
import app.poll.model.RatingAnswer
import app.poll.model.RatingChoice
import app.poll.model.SingleChoice
import app.poll.model.SingleChoiceAnswer
import app.poll.model.TextChoice
import app.poll.model.Validations
import app.rating.EditableRatingStyle
import app.rating.RatingBarConfig
import app.rating.RatingCallback
import app.rating.StaticRatingStyle
import app.rating.ratingBar
import app.state.FormFieldState
import app.state.FormUiState
import app.ticket.model.TicketSatisfactionRatingAverage
import app.ticket.survey.RatingSummaryRestarter
import app.ui.choice.multiChoiceField
import app.ui.common.colorFromResource
import app.ui.common.singleChoiceField
import app.util.formatNumber
import app.util.formatNumberText
import b0.w_2
import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.TicketSatisfaction
import d2.v0_2
import d2.y2_2
import f0.w0_2
import java.util.concurrent.TimeUnit
import k1.c_2
import k1.d_2
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import l1.s_2
import l2.h0_2
import l2.j0_2
import l2.l0_2
import l2.o_2
import n2.e_2
import p0.e3
import p0.g3_2
import p0.o2_2
import p0.z2_2
import q2.t_2
import q2.x_2
import s0.m_2
import s0.n_2
import s0.q_2
import s0.u0_2
import s0.z0_2
import app.flow4.k1_2

abstract class PollUiUtils : e_2 {

    override fun a(offset: Int): Int = nextBoundary(offset)

    override fun b(offset: Int): Int = previousBoundary(offset)

    /**
     * Gives the previous boundary only when another boundary lies before it, so -1 also covers the
     * first boundary. Example: with boundaries 0, 5 and 10, offset 7 gives 5 because
     * previousBoundary(5) is 0, while offset 3 gives -1 because previousBoundary(0) is -1.
     */
    override fun c(offset: Int): Int {
        val prev = previousBoundary(offset)
        if (prev == -1) return -1
        return if (previousBoundary(prev) == -1) -1 else prev
    }

    /**
     * Mirrors c going forward: the next boundary counts only if a further boundary follows it,
     * otherwise -1.
     */
    override fun d(offset: Int): Int {
        val next = nextBoundary(offset)
        if (next == -1) return -1
        return if (nextBoundary(next) == -1) -1 else next
    }

    /**
     * Implementations return -1 when no boundary exists; a, b, c and d all pass that value through
     * or test for it.
     */
    abstract fun previousBoundary(offset: Int): Int

    abstract fun handleFailure(error: Throwable)

    abstract fun handleResult(result: xe.s_2)

    abstract fun nextBoundary(offset: Int): Int

    companion object {

        @JvmStatic
        fun resolveAlignment(
            layoutDirection: x_2,
            textDirectionVal: Int
        ): Int {
            // The result packs two flags: 1 for the layout check, 2 for the text-direction check,
            // 3 when both hold and 0 when neither does.
            val isTextRtl =
                (layoutDirection.a(x_2.w) >= 0)
            val isTextAligned = (t_2.a(textDirectionVal, 1))
            return if (isTextAligned && isTextRtl) {
                3
            } else if (isTextRtl) {
                1
            } else if (isTextAligned) {
                2
            } else {
                0
            }
        }


        @SuppressLint("RestrictedApi")
        @JvmStatic
        fun loadDrawable(
            ctx: Context,
            drawableId: Int
        ): Drawable? {
            // Takes the drawable from the shared instance returned by h2_2.d() instead of reading
            // the resources directly, so it may be null.
            return h2_2.d().f(ctx, drawableId)
        }


        /**
         * Returns the matching line index, not a character offset, or -1 when the position falls
         * outside that line's box widened by the tolerance.
         */
        @JvmStatic
        fun findCharacterIndex(
            layout: o_2,
            position: Long,
            intrinsics: y2_2?
        ): Int {
            // Without intrinsics there is no tolerance, so points must lie strictly within the
            // line bounds and the layout width. With a tolerance of 2 and line bounds 10..30, a
            // vertical value of 31 still matches.
            val extraTolerance = intrinsics?.f() ?: 0f

            val line = layout.c((c_2.e(position)))

            // Position is above the line
            if (c_2.e(position) < layout.d(line) - extraTolerance) return -1
            // Position is below the line
            if (c_2.e(position) > layout.b(line) + extraTolerance) return -1

            // Position is left of the text
            if (c_2.d(position) < -extraTolerance) return -1
            // Position is right of the text
            if (c_2.d(position) > layout.d + extraTolerance) return -1

            return line
        }

        @JvmStatic
        fun computeSelectionRange(
            selectableInfo: w0_2,
            handlePosition: d_2,
            offset: Int
        ): Long {

            val layout = selectableInfo.d()?.a?.b
            val containerCoordinates = selectableInfo.c()

            // Both the text layout and the container coordinates are needed to map the handle into
            // layout space; without either, the l0_2.b sentinel comes back, and
            // getSelectionIntersection tests for it.
            return if (layout != null && containerCoordinates != null) {
                val charIndex = layout.f(handlePosition.h(containerCoordinates.z(0L)), offset, h0_2.b)
                charIndex
            } else {
                l0_2.b
            }
        }


        /**
         * Zero means no input type is set on the field.
         */
        @JvmStatic
        fun EditText.hasInputType() = inputType != 0

        @JvmStatic
        fun Int.isPunctuationChar() = when (Character.getType(this)) {
            Character.DASH_PUNCTUATION.toInt(),
            Character.START_PUNCTUATION.toInt(),
            Character.END_PUNCTUATION.toInt(),
            Character.CONNECTOR_PUNCTUATION.toInt(),
            Character.OTHER_PUNCTUATION.toInt(),
            Character.INITIAL_QUOTE_PUNCTUATION.toInt(),
            Character.FINAL_QUOTE_PUNCTUATION.toInt() -> true
            else -> false
        }

        @JvmStatic
        fun Int.isWhitespaceChar() = Character.isWhitespace(this) || this == 0xA0


        /**
         * Accepts whitespace and the no-break space 0xA0 but rejects line and paragraph separators
         * and '\n'. For example '\t' and 0xA0 give true, while '\n' and U+2028 give false.
         */
        @JvmStatic
        fun Int.isSpaceCharacter() = isWhitespaceChar() && when (Character.getType(this)) {
            Character.PARAGRAPH_SEPARATOR.toInt(),
            Character.LINE_SEPARATOR.toInt() -> false
            else -> this != '\n'.code
        }

        /**
         * Fraction is not clamped: lerp(10f, 20f, 0.25f) gives 12.5, and fractions outside 0..1
         * extrapolate.
         */
        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float =
            start * (1.0f - fraction) + stop * fraction

        @JvmStatic
        fun k1_2.toAnnotatedText(): y2.c_2 = y2.c_2(this)

        @JvmStatic
        fun Long.roundToIntOffset(): Long {
            // Math.round rounds halves upward, so 2.5 becomes 3 and -2.5 becomes -2 before
            // packing.
            return packInts(Math.round(c_2.d(this)), Math.round(c_2.e(this)))
        }

        @JvmStatic
        fun packInts(high: Int, low: Int): Long {
            // Masking the low part stops sign extension from overwriting the high half.
            // packInts(1, -1) gives 0x00000001FFFFFFFF, not -1.
            return (high.toLong() shl 32) or (low.toLong() and 0xFFFFFFFFL)
        }

        /**
         * Declared to return Unit, yet it always throws; the same holds for the two helpers below.
         */
        @JvmStatic
        fun failWithArgument(m: String) {
            throw IllegalArgumentException(m)
        }

        @JvmStatic
        fun failWithStateMessage(m: String) {
            throw IllegalStateException(m)
        }

        @JvmStatic
        fun failWithIllegalState(m: String) {
            throw IllegalStateException(m)
        }

        @JvmStatic
        fun e0_2.setFragmentResult(
            @SuppressLint("UnknownNullness") requestKey: String, result: Bundle?) {
            // The result goes straight to a listener registered under requestKey only when that
            // listener's lifecycle has reached STARTED; otherwise it waits in l.
            val fragmentManager = q()
            val listener = fragmentManager.m[requestKey] as x0_2?
            if (listener != null && listener.q.d
                    .isAtLeast(androidx.lifecycle.p_2.STARTED)) {
                listener.a(requestKey, result)
            } else {
                // Otherwise the result is kept in the pending results
                fragmentManager.l[requestKey] = result
            }
            if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                Log.v("FragmentManager", "Setting fragment result with key $requestKey and result $result")
            }
        }

        @JvmStatic
        fun formatRounded(value: Float): String {
            // NaN and the infinities are handled first, because converting them to Int would not
            // give a usable rounded value.
            if (value.isNaN()) return "NaN"
            if (value.isInfinite()) return if (value < 0) "-Infinity" else "Infinity"
            // Always yields one decimal. For example, 2.46 scales to 24.6, truncates to 24, and
            // since 0.6 ≥ 0.5 it becomes 25 / 10, which gives "2.5".
            val forcedDecimals = max(1, 0)
            val multiplier = 10.0.pow(forcedDecimals.toDouble()).toFloat()
            val scaled = value * multiplier
            val truncated = scaled.toInt()
            val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / multiplier
            return if (forcedDecimals > 0) "$rounded" else "${rounded.toInt()}"
        }

        @JvmStatic
        fun getValidationError(validations: Validations?, context: Context, answer: Answer?): String? {
            var error: String? = null
            // With no validations, no answer can fail; with validations but no answer, only the
            // required flag decides.
            if (validations == null) {
                return null
            }
            val isRequired = validations.isRequired
            if (answer == null) {
                return if (isRequired) context.getString(2132017292) else error
            }
            // Each answer type has its own empty test: blank trimmed text, selectedOption -1, an
            // empty option set, or a rating of 0.0. For choices the missing-required message takes
            // precedence, and the count limits are checked only otherwise.
            if (answer is PollTextAnswer) {
                if (isRequired && answer.text.trim().isEmpty()) {
                    error = context.getString(2132017292)
                }
            } else if (answer is SingleChoiceAnswer) {
                error = if (isRequired && answer.selectedOption == -1) {
                    context.getString(2132017292)
                } else {
                    getSelectionCountError(validations, context, answer)
                }
            } else if (answer is MultiChoiceAnswer) {
                error = if (isRequired && answer.selectedOptions.isEmpty()) {
                    context.getString(2132017292)
                } else {
                    getSelectionCountError(validations, context, answer)
                }
            } else if (answer is RatingAnswer && isRequired && answer.rating == 0.0f) {
                error = context.getString(2132017292)
            }
            return error
        }

        /**
         * Builds a new answer from a copied set, so the receiver stays unchanged; adding an option
         * already present or removing one that is absent leaves the selection as it was.
         */
        @JvmStatic
        fun MultiChoiceAnswer.updateSelection(option: Int, isSelected: Boolean): MultiChoiceAnswer {
            val selection = selectedOptions.toMutableSet()
            if (!isSelected) {
                selection.remove(option)
            } else {
                selection.add(option)
            }
            return MultiChoiceAnswer(selection)
        }

        @JvmStatic
        fun ratingAverageSummary(
            ticketSatisfactionRatingAverage: TicketSatisfactionRatingAverage,
            modifier: e1.o_2,
            composer: n_2,
            changed: Int
        ) {
            val composerImpl = composer as q_2
            composerImpl.V(-1257740850)
            val modifierCompanion = e1.l_2.a
            val fillWidth = androidx.compose.foundation.layout.c_2.a
            val columnPolicy = w_2.a(b0.k_2.b, e1.b_2.D, composerImpl, 48)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = e1.a_2.d(fillWidth, composerImpl)
            val nodeFactory = c2.j.b
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.g0()
            }
            s0.r_2.T(c2.j.f, columnPolicy, composerImpl)
            s0.r_2.T(c2.j.e, localMap, composerImpl)
            val setCompositeKeyHash = c2.j.g
            if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
                s_2.G(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            s0.r_2.T(c2.j.d, materialized, composerImpl)
            val clickModifier = androidx.compose.foundation.a_2.c(modifierCompanion, false, null, ClickAction(6), 6)
            // The average is held as text; when it does not parse as a float, the bar shows 0
            // stars filled while the caption still prints the original text.
            val average = ticketSatisfactionRatingAverage.average
            val rating = RatingAnswer(average.toFloatOrNull() ?: 0.0f, "")
            // Five static stars of size 48; the caption below lists the count, the average and 5
            // as its three format arguments.
            val config = RatingBarConfig()
            config.stars = 5
            config.size = 48
            config.style = StaticRatingStyle
            config.activeColor = colorFromResource(composerImpl, 2131099709)
            ratingBar(rating, RatingCallback(4), RatingCallback(4), clickModifier, config, false, composerImpl, 33208, 32)
            val textModifier = androidx.compose.foundation.layout.a_2.i(modifierCompanion, 0.0f, 16.0f, 0.0f, 0.0f, 13)
            val formatArgs = arrayOf<Any?>(
                formatNumber(ticketSatisfactionRatingAverage.count),
                formatNumberText(average),
                formatNumber(5)
            )
            composerImpl.k(v0_2.a)
            val summary = (composerImpl.k(v0_2.b) as Context).resources.getString(2132017309, *formatArgs)
            z2_2.b(summary, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composerImpl.k(g3_2.a) as e3).k, composerImpl, 48, 0, 65532)
            composerImpl.q(true)
            composerImpl.s()?.d = RatingSummaryRestarter(ticketSatisfactionRatingAverage, modifierCompanion, changed, 1)
        }

        @JvmStatic
        fun drawCanvas(modifier: e1.o_2, onDraw: ag.c_2, composer: n_2, changed: Int) {
            val composerImpl = composer as q_2
            composerImpl.V(-932836462)
            // Change bits are filled in only when the caller left them unset: 4 or 2 depending on
            // f(modifier), and 32 or 16 depending on h(onDraw).
            val dirty = if ((changed and 6) == 0) {
                (if (composerImpl.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            val dirtyWithDraw = if ((changed and 0x30) == 0) {
                dirty or (if (composerImpl.h(onDraw)) 32 else 16)
            } else {
                dirty
            }
            // With both unchanged, dirty is 2 | 16 = 18, so the draw call is skipped when z()
            // holds. A changed modifier gives 4 | 16 = 20, and 20 & 0x13 is 16, so it draws again.
            if ((dirtyWithDraw and 0x13) == 18 && composerImpl.z()) {
                composerImpl.N()
            } else {
                b0.e_2.b(androidx.compose.ui.draw.a_2.a(modifier, onDraw), composerImpl)
            }
            // The object stored here captures the same arguments, so the canvas can be drawn again
            // with them later.
            composerImpl.s()?.d = a1.a_2(changed, 9, modifier, onDraw)
        }

        @JvmStatic
        fun pollField(
            field: Field,
            answer: Answer?,
            errorMessage: String?,
            isErrorVisible: Boolean,
            onAnswerChange: FormAnswerCallback,
            modifier: e1.o_2,
            composer: n_2,
            changed: Int
        ) {
            val composerImpl = composer as q_2
            composerImpl.V(1984164623)
            val columnPolicy = w_2.a(b0.k_2.b, e1.b_2.C, composerImpl, 0)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = e1.a_2.d(modifier, composerImpl)
            val nodeFactory = c2.j.b
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.g0()
            }
            s0.r_2.T(c2.j.f, columnPolicy, composerImpl)
            s0.r_2.T(c2.j.e, localMap, composerImpl)
            val setCompositeKeyHash = c2.j.g
            if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
                s_2.G(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            s0.r_2.T(c2.j.d, materialized, composerImpl)
            // Dispatches on the possible-answer type; the cast of answer assumes it matches that
            // type, and a null title becomes "".
            val possibleAnswer = field.possibleAnswer
            val empty = m_2.a
            var title = ""
            val fieldTitle = field.title
            if (possibleAnswer is TextChoice) {
                composerImpl.T(286609488)
                if (fieldTitle != null) {
                    title = fieldTitle
                }
                val textAnswer = answer as PollTextAnswer?
                composerImpl.T(286613968)
                // Bits 13 to 15 of changed describe onAnswerChange. Value 0x4000 forces a new
                // callback; value 0x6000 makes the xor 0, so the stored one is kept; 0 gives
                // 0x6000 > 16384, so f(onAnswerChange) decides.
                val invalid = ((changed and 0xe000) xor 0x6000) > 16384 && composerImpl.f(onAnswerChange) ||
                        (changed and 0x6000) == 16384
                var callback = composerImpl.I()
                // The value read through I() is reused unless the bits above say otherwise or it
                // is the empty marker m_2.a; in either of those cases a new AnswerChangeCallback
                // is built and handed to d0.
                if (invalid || callback === empty) {
                    callback = AnswerChangeCallback(onAnswerChange, 0)
                    composerImpl.d0(callback)
                }
                composerImpl.q(false)
                com.bumptech.glide.c_2.h(title, textAnswer, callback as ag.c_2, null, composerImpl, 64)
                composerImpl.q(false)
            } else if (possibleAnswer is SingleChoice) {
                composerImpl.T(286618944)
                if (fieldTitle != null) {
                    title = fieldTitle
                }
                val singleAnswer = answer as SingleChoiceAnswer?
                composerImpl.T(286626432)
                val invalid = ((changed and 0xe000) xor 0x6000) > 16384 && composerImpl.f(onAnswerChange) ||
                        (changed and 0x6000) == 16384
                var callback = composerImpl.I()
                if (invalid || callback === empty) {
                    callback = AnswerChangeCallback(onAnswerChange, 1)
                    composerImpl.d0(callback)
                }
                composerImpl.q(false)
                singleChoiceField(title, possibleAnswer.options, singleAnswer, callback as ag.c_2, null, composerImpl, 576)
                composerImpl.q(false)
            } else if (possibleAnswer is MultiChoice) {
                composerImpl.T(286632962)
                // Unlike the text and single-choice branches, a new MultiChoiceChangeCallback is
                // built on every call and is not reused.
                multiChoiceField(
                    possibleAnswer,
                    answer as MultiChoiceAnswer?,
                    MultiChoiceChangeCallback(answer, onAnswerChange),
                    null,
                    false,
                    composerImpl,
                    72,
                    24
                )
                composerImpl.q(false)
            } else if (possibleAnswer is RatingChoice) {
                composerImpl.T(296274527)
                val ratingAnswer = answer as RatingAnswer?
                val config = RatingBarConfig()
                val options = possibleAnswer.options
                // The star count follows the number of rating options, and is 0 when options is
                // null.
                val starCount: Int? = options?.size
                config.stars = starCount ?: 0
                config.style = EditableRatingStyle
                ratingBar(
                    ratingAnswer,
                    FormAnswerCallback(3, onAnswerChange, field),
                    RatingCallback(4),
                    null,
                    config,
                    false,
                    composerImpl,
                    33160,
                    40
                )
                composerImpl.q(false)
            } else {
                // Unknown answer types render nothing but still open and close a group, so the
                // error text below always follows at the same position.
                composerImpl.T(297125725)
                composerImpl.q(false)
            }
            // The error line is drawn below every field type. Bits 10 to 12 of changed move to 1
            // to 3, and bits 7 to 9 move to 4 to 6.
            com.bumptech.glide.e_2.g(
                isErrorVisible,
                errorMessage,
                null,
                composerImpl,
                ((changed shr 9) and 0xe) or ((changed shr 3) and 0x70)
            )
            composerImpl.q(true)
            composerImpl.s()?.d =
                PollFieldRestarter(field, answer, errorMessage, isErrorVisible, onAnswerChange, modifier, changed)
        }

        @JvmStatic
        fun pollForm(
            title: String,
            fields: ArrayList<*>,
            onAnswerChange: FormAnswerCallback,
            modifier: e1.o_2,
            composer: n_2,
            changed: Int
        ) {
            val composerImpl = composer as q_2
            composerImpl.V(-563320668)
            o2_2.a(
                modifier.i(androidx.compose.foundation.layout.c_2.a),
                null,
                (composerImpl.k(p0.o_2.a) as p0.l_2).a,
                0L,
                0.0f,
                null,
                a1.d_2.b(2068436031, PollFormContent(title, fields, onAnswerChange, 0), composerImpl),
                composerImpl,
                12582912,
                122
            )
            composerImpl.s()?.d = PollFormRestarter(title, fields, onAnswerChange, modifier, changed, 1)
        }

        @JvmStatic
        fun getSelectionIntersection(
            selectableInfo: w0_2,
            startHandlePosition: d_2,
            endHandlePosition: d_2,
            offset: Int
        ): Long {
            val start = computeSelectionRange(selectableInfo, startHandlePosition, offset)

            if (l0_2.b(start)) return l0_2.b

            val end = computeSelectionRange(selectableInfo, endHandlePosition, offset)

            if (l0_2.b(end)) return l0_2.b

            // The start comes from the high 32 bits of the first range and the end from the low 32
            // bits of the second, and the two are packed into a single Long.
            val currentStart = (start shr 32).toInt()
            val currentEnd = (end and 0xFFFFFFFFL).toInt()
            return eh.d_2.g(
                min(
                    currentStart,
                    currentStart
                ),
                max(currentEnd, currentEnd)
            )
        }

        @JvmStatic
        fun j0_2.isWordStart(offset: Int): Boolean {
            val line = this.e(offset)

            // Inside a line, the values of a at offset and offset - 1 are compared; at either line
            // edge, i and a are compared at the same offset, so offset - 1 is never read across
            // the line start.
            return if (offset != this.h(line) && offset != this.d(line, false)) {
                // offset is not at the line start or end
                this.a(offset) != this.a(offset - 1)
            } else {
                // offset is at the line start or end
                this.i(offset) != this.a(offset)
            }
        }

        @JvmStatic
        fun logTaskMessage(task: zg.a_2, queue: zg.b_2, message: String) {
            // The message is left-justified and padded to 22 characters, so the task values line
            // up in a column.
            zg.c_2.j.fine("${queue.b} ${"%-22s".format(message)}: ${task.a}")
        }

        // Bits of defaults select which arguments fall back to their default values
        @JvmStatic
        fun TicketSatisfaction?.toSurveyModel(
            message: String?,
            isLoading: Boolean,
            defaults: Int
        ): TicketSatisfactionSurveyAction {
            // Bit 1 clears the satisfaction, bit 2 clears the message and bit 8 forces loading to
            // false; the third constructor argument is always false.
            val satisfaction = if ((defaults and 1) != 0) null else this
            val text = if ((defaults and 2) != 0) null else message
            val loading = if ((defaults and 8) != 0) false else isLoading
            return TicketSatisfactionSurveyAction(satisfaction, text, false, loading)
        }

        @JvmStatic
        fun FormModel.toFormUiState(application: Application, isAllScreen: Boolean): FormUiState {
            // A missing title becomes "" and a missing button title becomes "Submit". A null field
            // list throws NullPointerException through !!, so callers must supply fields.
            return FormUiState(
                title = this.title.orEmpty(),
                type = if (isAllScreen)
                    FormType.FULL_SCREEN
                else
                    this.type,
                buttonTitle = this.buttonTitle ?: "Submit",
                fields = this.fields?.map { field ->
                    FormFieldState(field, application)
                }!!
            )
        }

        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitNextTimeout(): jh.d_2? {
            // Every outcome is decided by the list hanging off the head in l: an empty list, a
            // first node whose g lies on the System.nanoTime() scale and is still ahead, or a
            // first node that is due.
            val head = jh.d_2.l!!
            val node = head.f
            if (node == null) {
                // With an empty list it waits j milliseconds on i. It returns the head itself only
                // when the list is still empty and at least k nanoseconds have passed; a wake-up
                // caused by a new node gives null.
                val startNanos = System.nanoTime()
                jh.d_2.i.await(jh.d_2.j, TimeUnit.MILLISECONDS)
                return if (jh.d_2.l!!.f == null && System.nanoTime() - startNanos >= jh.d_2.k) jh.d_2.l else null
            }
            val waitNanos = node.g - System.nanoTime()
            // A node that is not yet due makes the caller wait only the remaining nanoseconds and
            // get null, so the caller has to call again.
            if (waitNanos > 0L) {
                jh.d_2.i.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }
            // A due node is unlinked from the front before it is returned, so later calls never
            // return it again.
            jh.d_2.l!!.f = node.f
            node.f = null
            return node
        }

        @JvmStatic
        fun formatCheckMessage(key: String, index: Int, size: Int): String = when {
            index < 0 -> ac.b_2.E("%s (%s) must not be negative", key, index)
            size < 0 -> throw IllegalArgumentException("negative size: $size")
            else  -> ac.b_2.E("%s (%s) must not be greater than size (%s)", key, index, size)
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid indices run from 0 to size - 1. For index 5 and size 5 the message reads
            // "index (5) must be less than size (5)".
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                message = ac.b_2.E("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = ac.b_2.E("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Unlike checkElementIndex, index == size is allowed here, so for size 5 the value 5
            // passes and 6 fails.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(formatCheckMessage("index", index, size))
            }
        }

        @JvmStatic
        fun checkRangeBounds(start: Int, end: Int, size: Int) {
            // Passes only when 0 ≤ start ≤ end ≤ size. The message names the start first, then the
            // end, then the order; start 3, end 2 and size 5 gives the order message.
            if ((start in 0..end && end in start..size).not())
                throw IndexOutOfBoundsException(
                    if (start !in 0..size)
                        formatCheckMessage("start index", start, size)
                    else if (end !in 0..size)
                        formatCheckMessage("end index", end, size)
                    else
                        ac.b_2.E("end index (%s) must not be less than start index (%s)", end, start)
                )
        }

        @JvmStatic
        fun getSelectionCountError(validations: Validations, context: Context, answer: Answer?): String? {
            val selectedCount: Int
            // A single choice counts as 0 or 1 selections; any answer other than a choice has no
            // count limits.
            if (answer is SingleChoiceAnswer) {
                selectedCount = if (answer.selectedOption == -1) 0 else 1
            } else {
                if (answer !is MultiChoiceAnswer) {
                    return null
                }
                selectedCount = answer.selectedOptions.size
            }
            val minCount = validations.minSelectCount
            // The minimum is checked before the maximum, so only one message comes back. For
            // example, with a minimum of 2 and one selection, the message carries formatNumber(2).
            if (minCount != null && minCount > selectedCount) {
                return context.getString(2132017291, formatNumber(minCount))
            }
            val maxCount = validations.maxSelectCount
            if (maxCount != null && maxCount < selectedCount) {
                return context.getString(2132017290, formatNumber(maxCount))
            }
            return null
        }

        @JvmStatic
        fun collectInteractionState(interactionSource: a0.k_2, composer: n_2, changed: Int): z0_2 {
            val composerImpl = composer as q_2
            // The state starts false and is stored once, so every later call returns the same
            // object.
            var state = composerImpl.I()
            val empty = m_2.a
            if (state === empty) {
                state = s0.r_2.M(false, u0_2.v)
                composerImpl.d0(state)
            }
            val isActive = state as z0_2
            // Bits 1 to 3 of changed describe interactionSource: value 4 forces a new effect, 6
            // keeps the stored one, and 0 lets f(interactionSource) decide.
            val invalid = (((changed and 0xe) xor 6) > 4 && composerImpl.f(interactionSource)) ||
                    (changed and 6) == 4
            var effect = composerImpl.I()
            if (invalid || effect === empty) {
                effect = a0.g_2(interactionSource, isActive, null)
                composerImpl.d0(effect)
            }
            // interactionSource goes along with the effect, so a new source comes with a rebuilt
            // effect.
            s0.r_2.d(effect as ag.e_2, interactionSource, composerImpl)
            return isActive
        }

        @JvmStatic
        fun d_2.containsPoint(x: Float, y: Float): Boolean =
            x in a_3.. c && y in b..d

        /**
         * The argument order does not matter, since the distance between the two points is the
         * same either way.
         */
        @JvmStatic
        fun distance(dx: Float, dy: Float, sx: Float, sy: Float) = hypot((sx - dx).toDouble(), (sy - dy).toDouble()).toFloat()

        /**
         * Returns the largest distance from (cx, cy) to a corner of a width-by-height box. Strict
         * comparisons hand ties to later corners. Centre (0, 0) with size 3 by 4 gives distances
         * 0, 3, 5 and 4, so it returns 5.
         */
        @JvmStatic
        fun maxCornerDistance(cx: Float, cy: Float, width: Float, height: Float): Float {
            val tl = distance(cx, cy, 0f, 0f)
            val tr = distance(cx, cy, width, 0f)
            val br = distance(cx, cy, width, height)
            val bl = distance(cx, cy, 0f, height)
            return when {
                tl > tr && tl > br && tl > bl -> tl
                tr > br && tr > bl -> tr
                br > bl -> br
                else -> bl
            }
        }

        @JvmStatic
        fun intEquals(first: Int, second: Int): Boolean = first == second

        @JvmStatic
        fun formatDuration(ns: Long) = when {
            // Thresholds sit at 999_500 rather than 1_000_000, so a value that would round up to
            // 1000 moves to the next unit instead.
            ns  <= -999_500_000L -> "${(ns - 500_000_000) / 1_000_000_000} s "
            ns  <= -999_500L     -> "${(ns - 500_000) / 1_000_000} ms"
            ns  <= 0             -> "${(ns - 500) / 1_000} \u00b5s"
            ns < 999_500L        -> "${(ns + 500) / 1_000} \u00b5s"
            ns < 999_500_000L    -> "${(ns + 500_000) / 1_000_000} ms"
            else                 -> "${(ns + 500_000_000) / 1_000_000_000} s "
        }.let { "%6s".format(it) }

    }

}
