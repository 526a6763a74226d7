package com.galredex.goldminer.myinterface;

/** Callbacks of LoadingScene: its overlay has come in, or has gone. */
public interface ILoading {
	void showLoadingCompleted();

	void closeLoadingCompleted();
}
