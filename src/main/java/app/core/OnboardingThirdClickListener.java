/*
 * Click listener for the onboarding screen whose effect is chosen by the action code. Code 0 opens
 * the subscription screen on top of the host; any other code opens the terms screen and finishes
 * the host.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.valdanex.cashreader.onboarding.OnboardingFourthTermsActivity;
import com.valdanex.cashreader.onboarding.OnboardingThirdSubscriptionActivity;
import com.valdanex.cashreader.subscription.SubscriptionActivity;

public final class OnboardingThirdClickListener implements View.OnClickListener {
   public final int action;
   public final OnboardingThirdSubscriptionActivity host;

   public OnboardingThirdClickListener(OnboardingThirdSubscriptionActivity activity, int value) {
      this.action = value;
      this.host = activity;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      OnboardingThirdSubscriptionActivity activity = this.host;
      switch(action) {
         case 0:
            int state = OnboardingThirdSubscriptionActivity.STATE_NONE;
            Intent subscriptionIntent = new Intent(activity, SubscriptionActivity.class);
            activity.startActivity(subscriptionIntent);
            break;
         default:
            state = OnboardingThirdSubscriptionActivity.STATE_NONE;
            // Finishing the host after starting the terms screen removes it from the back stack.
            Intent termsIntent = new Intent(activity, OnboardingFourthTermsActivity.class);
            activity.startActivity(termsIntent);
            activity.finish();
      }
   }
}
