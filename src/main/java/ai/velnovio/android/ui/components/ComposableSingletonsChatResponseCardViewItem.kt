package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.ext.contentModifier
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("ktlint:standard:function-naming")
val chatResponseCardViewItemSample =
    @Composable {
        // A response still loading keeps its actions disabled while the full text is shown;
        // wrapContentSize lets the card size to its content.
        ChatResponseCardViewItem(
            modifier =
                Modifier
                    .contentModifier()
                    .wrapContentSize(),
            isEnabled = false,
            textOfResponse =
                "Lorem ipsum is a placeholder text commonly used to demonstrate the " +
                    "visual form of a document or a typeface without relying on meaningful content. " +
                    "Lorem ipsum may be used as a placeholder before final copy is available.",
            dateOfResponse = "Now",
        )
    }
