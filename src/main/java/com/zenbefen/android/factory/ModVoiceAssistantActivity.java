/*
 * Hosts one voice-assistant fragment over the whole content area of a translucent window and
 * forwards horizontal swipe events to it. onCreate builds the fragment, passes it `bundle` as its
 * arguments and swaps it into the content container. left2Right and right2Left reach the fragment
 * once it exists. The other HomeEvent callbacks do nothing, and isMenuOpen always reports false.
 */
package com.zenbefen.android.factory;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.zenbefen.android.factory.base.BaseSimpleActivity;
import com.zenbefen.android.factory.base.BaseSimpleFragment;
import com.zenbefen.android.factory.interfaces.HomeEvent;

public class ModVoiceAssistantActivity extends BaseSimpleActivity implements HomeEvent {
    private BaseSimpleFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A translucent pixel format lets whatever sits behind this window show through
        // transparent parts of the fragment.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        mFragment = new ModVoiceAssistantStyle1Fragment();

        mFragment.setArguments(bundle);
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();
        ft.replace(android.R.id.content, mFragment);
        // Commits even if the activity's state was already saved, where a plain commit would
        // throw; the swap can then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void toHome() {

    }

    @Override
    public void gotoChild(Bundle bundle) {

    }

    @Override
    public void left2Right() {
        // The null check covers events that arrive before onCreate has built the fragment.
        if (mFragment != null)
            mFragment.left2Right();
    }

    @Override
    public void right2Left() {
        if (mFragment != null)
            mFragment.right2Left();
    }

    @Override
    public void rightClick() {
    }

    @Override
    public boolean isMenuOpen() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }
}
