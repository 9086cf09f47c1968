/*
 * Click listener for the subscription screen whose effect is chosen by the action code given at
 * construction. Codes 0 and 3, and any code other than 0 to 3, start the billing flow through the
 * activity's SubscriptionManager, each with its own product string. Code 1 opens a web link, and
 * code 2 opens the code screen with a boolean extra set to true. Every literal string comes from
 * StringDecoder.decode, using a numeric key and the shared TypeUtils.encodedStrings table.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valdanex.cashreader.code.CodeActivity;
import com.valdanex.cashreader.subscription.SubscriptionActivity;

public final class SubscriptionClickListener implements View.OnClickListener {
   public final int action;
   public final SubscriptionActivity activity;

   public SubscriptionClickListener(SubscriptionActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      SubscriptionActivity activity = this.activity;
      switch (action) {
         case 0: {
            int state = SubscriptionActivity.STATE_NONE;
            SubscriptionManager manager = activity.getSubscriptionManager();
            String[] encoded = TypeUtils.encodedStrings;
            StringDecoder.decode(-17004698709240L, encoded);
            // launchBillingFlow receives the host activity and the decoded product string.
            manager.launchBillingFlow(activity, StringDecoder.decode(-11017514298616L, encoded));
            return;
         }
         case 1: {
            int state = SubscriptionActivity.STATE_NONE;
            SubscriptionManager manager = activity.getSubscriptionManager();
            String[] encoded = TypeUtils.encodedStrings;
            SubscriptionState subscriptionState = (SubscriptionState) manager.purchaseStateFlow.getValue();
            // Build the link from the current purchase state
            String link;
            // When the state supplies text, it is placed between a decoded prefix and suffix;
            // otherwise a fixed decoded link is used.
            if (subscriptionState instanceof TextProvider) {
               String prefix = StringDecoder.decode(-15175042641144L, encoded);
               link = new StringBuilder(prefix).append(((TextProvider) subscriptionState).getText())
                     .append(StringDecoder.decode(-15419855777016L, encoded)).toString();
            } else {
               link = StringDecoder.decode(-15583064534264L, encoded);
            }
            Uri uri = Uri.parse(link);
            // The Uri is opened with ACTION_VIEW, so the system chooses the app that handles it.
            activity.startActivity(new Intent("android.intent.action.VIEW", uri));
            return;
         }
         case 2: {
            int state = SubscriptionActivity.STATE_NONE;
            String[] encoded = TypeUtils.encodedStrings;
            StringDecoder.decode(-4244350872824L, encoded);
            Intent intent = new Intent(activity, CodeActivity.class);
            // The extra key is decoded, and its value is always true.
            intent.putExtra(StringDecoder.decode(-4278710611192L, encoded), true);
            activity.startActivity(intent);
            return;
         }
         case 3: {
            int state = SubscriptionActivity.STATE_NONE;
            SubscriptionManager manager = activity.getSubscriptionManager();
            String[] encoded = TypeUtils.encodedStrings;
            StringDecoder.decode(-17116367858936L, encoded);
            manager.launchBillingFlow(activity, StringDecoder.decode(-10811355868408L, encoded));
            return;
         }
         // Covers every action code other than 0 to 3.
         default: {
            int state = SubscriptionActivity.STATE_NONE;
            SubscriptionManager manager = activity.getSubscriptionManager();
            String[] encoded = TypeUtils.encodedStrings;
            StringDecoder.decode(-17249511845112L, encoded);
            manager.launchBillingFlow(activity, StringDecoder.decode(-10905845148920L, encoded));
            return;
         }
      }
   }
}
