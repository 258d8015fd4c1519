package com.prilerio.umt.androidnative;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public class AN_Dialogs extends ANFeature {
    private final static String FEATURE_NAME = "Dialogs";
    private ProgressDialog m_ProgressDialog;

    public AN_Dialogs(final int _FeatureCode) { super(_FeatureCode, FEATURE_NAME); }

    private AlertDialog.Builder GetBaseDialogBuilder(String _Title, String _Message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(GetContext(), android.R.style.Theme_Material_Dialog_Alert);
        builder.setTitle(_Title).setMessage(_Message);
        return builder;
    }

    public void DisplayLoaderDialog(String _Title, String _Message) {
        if (m_ProgressDialog == null) { this.m_ProgressDialog = ProgressDialog.show(GetContext(), _Title, _Message); }
        else
        {
            this.m_ProgressDialog.setTitle(_Title);
            this.m_ProgressDialog.setMessage(_Message);
        }
    }

    public void DisplayOneButtonDialog(String _Title, String _Message, String _OkButtonTitle) {
        GetBaseDialogBuilder(_Title, _Message).setPositiveButton(_OkButtonTitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) { UnitySendMessage("DialogCallback", String.format("%s", 0)); }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) { UnitySendMessage("DialogCallback", String.format("%s", 0)); }
        }).show();
    }

    public void DisplayRateDialog() {
        ReviewManager manager = ReviewManagerFactory.create(GetContext());
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(GetActivity(), reviewInfo);
                flow.addOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public final void onComplete(Task task) {
                        if (task.isSuccessful()) {                          UnitySendMessage("DialogCallback", String.format("%s", 10));                    }
                        else {                          UnitySendMessage("DialogCallback", String.format("%s", 12));                    }
                    }
                });
            }
            else {              UnitySendMessage("DialogCallback", String.format("%s", 11));            }
        });
    }

    public void DisplayThreeButtonDialog(String _Title, String _Message, String _YesButtonTitle, String _NoButtonTitle, String _LaterButtonTitle) {
        GetBaseDialogBuilder(_Title, _Message).setPositiveButton(_YesButtonTitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) { UnitySendMessage("DialogCallback", String.format("%s", 0)); }
        }).setNegativeButton(_NoButtonTitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) { UnitySendMessage("DialogCallback", String.format("%s", 1)); }
        }).setNeutralButton(_LaterButtonTitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) { UnitySendMessage("DialogCallback", String.format("%s", 2)); }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) { UnitySendMessage("DialogCallback", String.format("%s", 1)); }
        }).show();
    }

    public void DisplayTwoButtonDialog(String _Title, String _Message, String _YesButtonTitle, String _NoButtonTitle) {
        GetBaseDialogBuilder(_Title, _Message).setPositiveButton(_YesButtonTitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) { UnitySendMessage("DialogCallback", String.format("%s", 0)); }
        }).setNegativeButton(_NoButtonTitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) { UnitySendMessage("DialogCallback", String.format("%s", 1)); }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) { UnitySendMessage("DialogCallback", String.format("%s", 1)); }
        }).show();
    }

    public void HideLoaderDialog() {
        if (this.m_ProgressDialog != null) {
            this.m_ProgressDialog.hide();
            this.m_ProgressDialog.dismiss();
            this.m_ProgressDialog = null;
        }
    }
}
