/*
 * Base activity that sends app invites through Google Play services when the share action is
 * clicked. It logs the outcome of each invite request and any Play services connection failure.
 */
package com.welsanix.radioworld.views;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.google.android.gms.appinvite.AppInviteInvitation;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.welsanix.radioworld.R;

public class BaseActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener,
        View.OnClickListener {

    private String TAG;
    /**
     * Request code that links onActivityResult to the invite screen; results with any other code
     * only reach the superclass and the log.
     */
    private static final int REQUEST_INVITE = 0;

    public BaseActivity() {
        TAG = this.getClass().getName();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.d(TAG, "onConnectionFailed:" + connectionResult);
        showMessage(getString(R.string.google_play_services_error));
    }

    private void showMessage(String msg) {
    }

    /**
     * Builds the invite from string resources, parsing the deep link and the image as Uri values.
     * It starts the invite for a result so that onActivityResult sees REQUEST_INVITE.
     */
    public void onInviteClicked() {
        Intent intent = new AppInviteInvitation.IntentBuilder(getString(R.string.invitation_title))
                .setMessage(getString(R.string.invitation_message))
                .setDeepLink(Uri.parse(getString(R.string.invitation_deep_link)))
                .setCustomImage(Uri.parse(getString(R.string.invitation_custom_image)))
                .setCallToActionText(getString(R.string.invitation_cta))
                .build();
        startActivityForResult(intent, REQUEST_INVITE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d(TAG, "onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode);

        if (requestCode == REQUEST_INVITE) {
            // Any result other than RESULT_OK, including a user cancel, takes the failure branch.
            if (resultCode == RESULT_OK) {
                // Get the invitation IDs of all sent messages
                String[] ids = AppInviteInvitation.getInvitationIds(resultCode, data);
                for (String id : ids) {
                    Log.d(TAG, "onActivityResult: sent invitation " + id);
                }
            } else {
                showMessage(getString(R.string.send_failed));
                Log.d(TAG, getString(R.string.send_failed));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the share action id is handled; clicks on any other view do nothing here.
        int i = view.getId();
        if (i == R.id.action_share) {
            onInviteClicked();
        }
    }

}
