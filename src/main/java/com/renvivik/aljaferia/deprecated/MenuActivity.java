/*
 * Creates an activity that runs only the base setup, with no layout or handlers of its own.
 */
package com.renvivik.aljaferia.deprecated;

import android.os.Bundle;

import com.renvivik.aljaferia.base.BaseActivity;

public class MenuActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
}
