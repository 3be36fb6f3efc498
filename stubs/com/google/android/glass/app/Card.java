/*
 * Stand-in for the Glass SDK (GDK), which no registry serves: only what this app uses.
 */
package com.google.android.glass.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A card built in code: its images at the left of its text, the footnote under the text. */
public class Card {

    /**
     * Only LEFT exists in this stub, while the GDK's ImageLayout also has FULL, which puts the
     * images behind the text.
     */
    public enum ImageLayout {
        LEFT
    }

    private final Context context;
    private String text;
    private int footnote;
    private ImageLayout imageLayout = ImageLayout.LEFT;
    private final List<Integer> images = new ArrayList<Integer>();

    public Card(Context context) {
        this.context = context;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setFootnote(int resourceId) {
        this.footnote = resourceId;
    }

    public void setImageLayout(ImageLayout layout) {
        this.imageLayout = layout;
    }

    public void addImage(int resourceId) {
        images.add(resourceId);
    }

    public int getItemViewType() {
        return imageLayout.ordinal();
    }

    public static int getViewTypeCount() {
        return ImageLayout.values().length;
    }

    /**
     * This stub builds plain nested LinearLayouts on each call, whereas the GDK's Card returns a
     * view in its own styled card layout.
     */
    public View getView(View convertView, ViewGroup parent) {
        LinearLayout card = new LinearLayout(context);
        for (int image : images) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(image);
            card.addView(imageView);
        }
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView textView = new TextView(context);
        textView.setText(text);
        texts.addView(textView);
        TextView footnoteView = new TextView(context);
        footnoteView.setText(footnote);
        texts.addView(footnoteView);
        card.addView(texts);
        return card;
    }
}
