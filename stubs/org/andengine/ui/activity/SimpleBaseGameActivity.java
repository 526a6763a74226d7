package org.andengine.ui.activity;

/** Stand-in for AndEngine's SimpleBaseGameActivity: a BaseGameActivity whose resources and scene are made in one go. */
public abstract class SimpleBaseGameActivity extends BaseGameActivity {
}
