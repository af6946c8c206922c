package com.welsanix.radioworld.modules;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsanix.radioworld.R;

public class ProgressDialogActivity extends DialogFragment {
    private static Context mcontext;
    int mNum;

    /**
     * Create a new instance of ProgressDialogActivity, providing "num"
     * as an argument.
     */
    static ProgressDialogActivity newInstance(Context context, int num) {
        // Static, so each newInstance call replaces the Context for every instance.
        mcontext=context;
        ProgressDialogActivity f = new ProgressDialogActivity();

        // Supply num input as an argument.
        Bundle args = new Bundle();
        // Kept in the arguments Bundle rather than a field, so the number survives when the system
        // recreates the fragment.
        args.putInt("num", num);
        f.setArguments(args);

        return f;
    }

    /**
     * When creating, retrieve this instance's number from its arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNum = getArguments().getInt("num");

        // Pick a style based on the num.
        int style = DialogFragment.STYLE_NORMAL, theme = 0;
        // Examples: num 3 gives 2, which is STYLE_NO_FRAME, and num 7 gives 0, which keeps
        // STYLE_NORMAL. Java's % keeps the sign, so num 0 gives -1 and matches no case.
        switch ((mNum-1)%6) {
            case 1: style = DialogFragment.STYLE_NO_TITLE; break;
            case 2: style = DialogFragment.STYLE_NO_FRAME; break;
            case 3: style = DialogFragment.STYLE_NO_INPUT; break;
            case 4: style = DialogFragment.STYLE_NORMAL; break;
            case 5: style = DialogFragment.STYLE_NORMAL; break;
            case 6: style = DialogFragment.STYLE_NO_TITLE; break;
            case 7: style = DialogFragment.STYLE_NO_FRAME; break;
            case 8: style = DialogFragment.STYLE_NORMAL; break;
        }
        // Only remainders 4 and 5 set a Holo theme here. A theme of 0 lets setStyle choose a theme
        // from the style.
        switch ((mNum-1)%6) {
            case 4: theme = android.R.style.Theme_Holo; break;
            case 5: theme = android.R.style.Theme_Holo_Light_Dialog; break;
            case 6: theme = android.R.style.Theme_Holo_Light; break;
            case 7: theme = android.R.style.Theme_Holo_Light_Panel; break;
            case 8: theme = android.R.style.Theme_Holo_Light; break;
        }
        setStyle(style, theme);
    }

    /**
     * The system calls this to get the DialogFragment's layout, regardless
     * of whether it's being displayed as a dialog or an embedded fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout to use as dialog or embedded fragment
        View v = inflater.inflate(R.layout.fragment_dialog, container, false);
        TextView tvTitle = v.findViewById(R.id.text);
        // mNum is set in onCreate, which runs before onCreateView.
        tvTitle.setText("Dialog #" + mNum + ": using style ");

        return v;
    }
}
