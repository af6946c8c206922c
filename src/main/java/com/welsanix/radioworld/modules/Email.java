package com.welsanix.radioworld.modules;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the user's e-mail app on a new message to the given address.
 */
public class Email {
    private Context context;

    public Email(Context context) {
        this.context = context;
    }

    public void send(String address) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        context.startActivity(intent);
    }
}
