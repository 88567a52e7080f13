package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.ext.contentModifier
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("ktlint:standard:function-naming")
val chatResponseCardViewItemLambda1 =
    @Composable {
        // The loading flag is set together with a full response text, so both inputs are given at
        // once; wrapContentSize lets the card size to its content.
        ChatResponseCardViewItem(
            modifier =
                Modifier
                    .contentModifier()
                    .wrapContentSize(),
            isResponseLoading = true,
            response =
                "Lorem ipsum is a placeholder text commonly used to demonstrate the " +
                    "visual form of a document or a typeface without relying on meaningful content. " +
                    "Lorem ipsum may be used as a placeholder before final copy is available.",
            time = "Now",
        )
    }
