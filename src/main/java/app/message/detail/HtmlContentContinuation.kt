/*
 * Fetches one message's detail on the repository's IO dispatcher and replaces uiState with a new
 * MessageDetailUiState built from the result. On success, the body is wrapped in a small HTML page
 * that loads a font from the app assets and sets justified text and div padding, and any attached
 * form goes through toFormUiState. On error, the state holds only a FailureResult.
 */
package app.message.detail

import android.app.Application

import app.api.ErrorResult
import app.api.SuccessResult
import app.detail.MessageDetailModel

import app.state.toFormUiState

import app.ui2.FailureResult

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun MessageDetailViewModel.loadHtmlContent() {
        // On failure, retry reruns loadDetails rather than this function.
        when (val result = withContext(repository.ioDispatcher) { repository.fetchMessageDetail(messageId) }) {
            is SuccessResult -> {
                // The cast assumes a SuccessResult from fetchMessageDetail carries a
                // MessageDetailModel; any other payload throws ClassCastException.
                val data = result.data as MessageDetailModel
                uiState.update {
                    // A whole new state is built rather than copied, so any earlier error is
                    // replaced by null. trimIndent removes the leading and trailing blank lines
                    // and the shared indent, and a null body leaves the body element empty.
                    MessageDetailUiState(
                        false, data.title,
                        "\n        <html>\n        <head>\n        <style type=\"text/css\">@font-face {\n        font-family: IRANSansMobile;\n        src: url(\"file:///android_asset/iran_sans_mobile.ttf\")\n        }\n        body {\n        font-family: IRANSansMobile;\n        font-size: small;\n        text-align: justify;\n        }div {\n        padding-top: 5px;\n        padding-right: 15px;\n        padding-bottom: 15px;\n        padding-left: 15px;\n        }</style>\n        </head>\n        <body>${data.body.orEmpty()}</body>\n        </html>\n        ".trimIndent(),
                        data.count,
                        data.form?.let { toFormUiState(it, getApplication<Application>()) }, false, null
                    )
                }
            }
            is ErrorResult -> uiState.update { MessageDetailUiState(false, null, null, null, null, FailureResult(result.exception, { loadDetails() }, 0), 62) }
        }
    }
