/*
 * Draws one onboarding step as a single column: a bold centered headline picked by step, a fixed
 * 52dp gap, then a body picked by step. Step1 and Step2 each get their own headline, and any other
 * step gets the third. The body check looks only at Step3, which gets its own content. Every other
 * step gets the shared list that renders stepItems.
 */
package ai.velnovio.android.start.onboarding.components

import ai.velnovio.android.start.onboarding.OnboardingItem
import ai.velnovio.android.start.onboarding.OnboardingStep
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * onboardingStep is required and picks both the headline and the body, while stepItems is handed
 * on unchanged and only reaches the non-Step3 body.
 */
@Composable
fun OnboardingStepContent(
  modifier: Modifier = Modifier,
  stepItems: List<OnboardingItem> = emptyList(),
  onboardingStep: OnboardingStep
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    
    // The else branch also catches Step3, so every step resolves to some headline.
    val title = when(onboardingStep){
      OnboardingStep.Step1 -> annotatedStringForOnboardingTitle1()
      OnboardingStep.Step2 -> annotatedStringForOnboardingTitle2()
      else -> annotatedStringForOnboardingTitle3()
    }
    
    // The column aligns children to the start, so fillMaxWidth is what lets TextAlign.Center
    // center the headline across the full width, minus 40dp on each side.
    Text(
      text = title,
      fontWeight = FontWeight.Bold,
      
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.headlineSmall,
      
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 40.dp), 
    )
    // The gap is fixed, so the body starts 52dp below the headline however many lines it wraps to.
    Spacer(modifier = Modifier.size(52.dp))
    
    // Only Step3 ignores stepItems. Every other step renders them, with 16dp horizontal padding;
    // the caller's modifier stays on the column alone.
    if (onboardingStep == OnboardingStep.Step3) {
      OnboardingStep3Content(Modifier.fillMaxWidth())
    } else {
      OnboardingStep1And2Content(Modifier.fillMaxWidth().padding(horizontal = 16.dp), stepItems)
    }
    
  }
}
