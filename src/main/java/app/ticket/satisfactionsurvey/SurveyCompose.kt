@file:JvmName("SurveyCompose")

package app.ticket.satisfactionsurvey

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/*
 * Java entry points for the Compose calls of SurveyContentLambda whose JVM names are mangled
 * (Dp and Color parameters); Dp travels as its Float, Color as its Long bits.
 */

/** The start padding of [padding] in [direction], in dp. */
fun startPadding(padding: PaddingValues, direction: LayoutDirection): Float = padding.calculateStartPadding(direction).value

/** Modifier.padding(horizontal = horizontal.dp). */
fun paddingHorizontal(modifier: Modifier, horizontal: Float): Modifier = modifier.padding(horizontal = horizontal.dp)

/** Modifier.padding(all.dp). */
fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

/** Modifier.background(color, shape). */
fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

/** A corner of [size] dp. */
fun cornerSize(size: Float): CornerSize = CornerSize(size.dp)

/** The card colours with [scheme]'s surface as container. */
@Composable
fun surfaceCardColors(scheme: ColorScheme): CardColors = CardDefaults.cardColors(containerColor = scheme.surface)

/** The card elevation of [elevation] dp. */
@Composable
fun cardElevation(elevation: Float): CardElevation = CardDefaults.cardElevation(defaultElevation = elevation.dp)

/** Writes the node's composite key hash, as the layout emitters do on insert or change. */
fun <T> setCompositeKeyHash(composer: Composer, hash: Int, block: T.(Int) -> Unit) {
    composer.updateRememberedValue(hash)
    composer.apply(hash, block)
}

/** The survey card's loader while nothing else is shown. */
@Composable
fun SurveyLoader() {
    Box(Modifier.fillMaxWidth().padding(24.dp), Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * What the card shows below the title: the form of a ticket not rated yet (with [callbacks] to
 * send it), or the rating the ticket has.
 */
@Composable
fun SurveyFormContent(modifier: Modifier, form: SatisfactionFormUiState, callbacks: FormCallbacks, loading: Boolean) {
    Box(modifier) {
        when (form) {
            is SatisfactionFormState -> {
                val sent = callbacks.sent()
                if (sent != null) SatisfactionGiven(form.title, sent, form.satisfactionData.ratings?.size ?: 0)
                else SatisfactionForm(form, loading) { callbacks.send() }
            }
            is SatisfactionResultState -> SatisfactionGiven(form.title, form.satisfaction, form.levels)
        }
    }
}
