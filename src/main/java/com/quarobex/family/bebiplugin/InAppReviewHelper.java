/*
 * Runs the Play in-app review in two asynchronous steps, request then launch, and reports each
 * step's outcome to Unity through the same GetMessageFromPlugin method.
 */
package com.quarobex.family.bebiplugin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class InAppReviewHelper
{
    public void LaunchReviewFlow(ReviewManager manager, Activity activity,ReviewInfo info)
    {
        // A one-element array so the lambda can assign into it; a local captured by a lambda must
        // be effectively final.
        final String[] value = {""};
        Task<Void> flow = manager.launchReviewFlow(activity, info);
        flow.addOnCompleteListener(task ->
        {
            value[0] = task.isSuccessful() ? "FlowSuccess" : "FlowFail";
            BebiPluginController.SendMessageToUnity("BebiPlugins","GetMessageFromPlugin", value[0]);
        });
    }
    public void RequestInAppReview(Context context,Activity activity)
    {
        final String[] value = {""};
        ReviewManager manager = ReviewManagerFactory.create(context);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task ->
        {

            if (task.isSuccessful())
            {
                ReviewInfo reviewInfo = task.getResult();
                // The launch is only started here, so RequestSuccess reaches Unity before
                // FlowSuccess or FlowFail arrives from the second listener.
                LaunchReviewFlow(manager,activity,reviewInfo);
                value[0] = "RequestSuccess";
            }
            else
            {
                value[0] = "RequestFail";
            }
            BebiPluginController.SendMessageToUnity("BebiPlugins","GetMessageFromPlugin", value[0]);
        });
    }
}
