/*
 * Shows a list of spec strings in a TextView, each one followed by a space, so ["Red", "XL"]
 * displays as "Red XL ". An empty list clears the text, and each spec is also logged under the tag
 * "name".
 */
package com.calretix.social.utils;

import android.util.Log;
import android.widget.TextView;

import java.util.List;

public class SpecUtils {
    public static void refreshDetailSpec(TextView textView, List<String> specs) {
        if (specs.isEmpty()) {
            textView.setText("");
        } else {
            textView.setText("");
            StringBuilder text = new StringBuilder();
            for (String spec : specs) {
                text.append(spec).append(" ");
                Log.e("name",spec);
            }
            textView.setText(text);
        }
    }
}
