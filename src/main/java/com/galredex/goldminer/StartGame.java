/*
 * Runs the main menu: it shows a loading screen, loads sounds, textures and the more-apps dialog
 * in the background, may show an interstitial ad, and then builds a menu of sliding buttons.
 * onCreateScene starts the chain in showStart, whose ILoading callbacks hand off in turn to the
 * background task, then onCompleted and showFullScreen, and finally closeLoadingCompleted, which
 * calls show(). Each button click goes back to this activity through the button interfaces, and
 * onClick tells the buttons apart by identity. isShowLoadingComplete marks when the objects
 * created during loading exist, so onBackPressed, onPause and onResume touch them only after that.
 */
package com.galredex.goldminer;

import ads.admob.AdmobAds;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import base.libs.andengine.ConfigScreen;

import com.galredex.goldminer.base.BaseAnimatedSprite;
import com.galredex.goldminer.base.BaseSprite;
import com.galredex.goldminer.myinterface.IButtonAnimatedSprite;
import com.galredex.goldminer.myinterface.IButtonSprite;
import com.galredex.goldminer.myinterface.ILoadUnLoadResource;
import com.galredex.goldminer.myinterface.ILoading;
import com.galredex.goldminer.sound.ManagerSound;

import java.util.ArrayList;

import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.UtilLib;

import org.andengine.engine.Engine;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class StartGame extends BaseMainGame implements IButtonSprite, IButtonAnimatedSprite, ILoadUnLoadResource {
    private static final String TAG = "StartGame";
    int STATUS_GAME = 0;
    /**
     * Saved under the key "firtShowAds" and false by default, so the first launch hides the
     * loading screen without an interstitial.
     */
    boolean firtShowAds;
    ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;
    ArrayList<BuildableBitmapTextureAtlas> mListBuildableBitmapTextureAtlas;
    // rsc
    ITextureRegion bg, txtLogo;
    ITextureRegion btnPlay, btnSetting, btnRate, btnMore, btnContinue, btnNewGame, btnBack, btnMenu;
    TiledTextureRegion bt_sound, bt_music;
    ITextureRegion btnJungleAdventures;
    BaseSprite btnJungleAdventures_SP;
    BaseSprite btnPlay_SP, btnSetting_SP, btnRate_SP, btnMore_SP, btnContinue_SP, btnNewGame_SP, btnBack_SP,
            btnMenu_SP;
    /**
     * Set only in closeLoadingCompleted; until then mManagerSound and mDialogMoreAppViewPage may
     * not exist yet.
     */
    boolean isShowLoadingComplete = false;
    BaseAnimatedSprite bt_music_SP, bt_sound_SP;
    /**
     * pX_Start is the x of the visible button column (940); pX_End is the screen width (1280),
     * just past the right edge, where hidden buttons wait.
     */
    float pX_Start, pX_End;
    LoadingScene mLoading;
    VertexBufferObjectManager mVertexBufferObjectManager;
    Rectangle mRectangle;
    ManagerSound mManagerSound;
    DialogMoreAppViewPage mDialogMoreAppViewPage;

    /**
     * Taken in showStart so that onCompleted can keep the loading screen up for about one second
     * at least.
     */
    long timeStart = 0;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        // Must come before the getBoolean below, which reads through the same preferences helper.
        SharePrefUtils.init(this);
        firtShowAds = SharePrefUtils.getBoolean("firtShowAds", false);

    }

    @Override
    protected void onSetContentView() {
        super.onSetContentView();
        AdmobAds.getInstance().setIsShow(true);
        AdmobAds.getInstance().addAdView_For_LayoutView(this, R.id.layoutAdMob, Config.keyAdmob_Banner, true);
        AdmobAds.getInstance().iniInterstitialAd(this, Config.keyAdmob_FullBanner);
        isShowLoadingComplete = false;
        Log.e(TAG, "onSetContentView");
    }

    @Override
    public void iniConfigScreen() {
        // The values are set after super, so they replace any that the base class set. 1280x720
        // matches the bg texture and mRectangle.
        super.iniConfigScreen();
        ConfigScreen.mScreenOrientation = ScreenOrientation.LANDSCAPE_FIXED;
        ConfigScreen.SCREENWIDTH = 1280;
        ConfigScreen.SCREENHEIGHT = 720;
        ConfigScreen.mRatioResolutionPolicy = null;
        L.setDEBUG(true);
        Log.e(TAG, "iniConfigScreen");

    }

    @Override
    protected Scene onCreateScene() {
        super.onCreateScene();

        // Created before showStart, which installs its callbacks on mLoading.
        mLoading = new LoadingScene(this);
        // With binding on action down, the entity touched on down keeps receiving the move and up
        // events of that gesture; front-to-back traversal checks the topmost entities first.
        mainScene.setTouchAreaBindingOnActionDownEnabled(true);
        mainScene.setOnAreaTouchTraversalFrontToBack();

        showStart();

        return mainScene;
    }

    @Override
    public Engine getEngie() {
        return mEngine;
    }

    public void showStart() {
        timeStart = System.currentTimeMillis();

        ILoading mILoading_StartScene = new ILoading() {

            @Override
            public void showLoadingCompleted() {
                IDoBackGround mIDoBackGround = new IDoBackGround() {

                    @Override
                    public void onDoBackGround(boolean isCancelled) {
                        // Runs inside doBackGround. The dialog is built with runOnUiThread because
                        // it is an Android view object.
                        mManagerSound = new ManagerSound();
                        mManagerSound.load(mEngine, StartGame.this);
                        loadResource();

                        StartGame.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mDialogMoreAppViewPage = new DialogMoreAppViewPage(StartGame.this);
                            }
                        });
                    }

                    @Override
                    public void onCompleted() {
                        // give the interstitial more time to load when a network is available
                        if (!AdmobAds.getInstance().interstitialAd.isLoaded()) {
                            if (UtilLib.getInstance().haveNetworkConnection(StartGame.this)) {
                                delayShowFullScreen(3000);
                                return;
                            }
                        }

                        // Any run shorter than one second waits a further full 1000 ms rather than
                        // only the remainder. For example, 400 ms elapsed leads to showFullScreen
                        // at about 1400 ms.
                        if (System.currentTimeMillis() - timeStart < 1000) {
                            delayShowFullScreen(1000);
                        } else {
                            showFullScreen();
                        }
                    }
                };
                StartGame.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        UtilLib.getInstance().doBackGround(mIDoBackGround);
                    }
                });
            }

            @Override
            public void closeLoadingCompleted() {
                // show() uses mRectangle, the textures and mManagerSound, so it depends on the
                // background load having finished.
                StartGame.this.show();
                StartGame.this.setVisibleAdmob(View.GONE);
                StartGame.this.setVisibleAdmob(View.VISIBLE);
                isShowLoadingComplete = true;
            }
        };

        mLoading.setmILoading(mILoading_StartScene);
        mLoading.showLoading(true);

    }

    private void delayShowFullScreen(int timeDelay) {
        // A Handler created with no argument posts to the looper of the calling thread, so
        // showFullScreen runs on that thread after timeDelay ms.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                showFullScreen();
            }
        }, timeDelay);
    }

    private void showFullScreen() {
        if (!firtShowAds) {
            firtShowAds = true;
            SharePrefUtils.putBoolean("firtShowAds", firtShowAds);
            mLoading.hideLoading(true);
        } else {
            // The listener is set before the isLoaded check, so that closing a shown ad also hides
            // the loading screen. Every branch of this method ends in hideLoading.
            AdmobAds.getInstance().setInterstitialAdListener(new AdmobAds.MyInterstitialAdListener() {

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdFailedToLoad() {

                }

                @Override
                public void onAdClosed() {
                    mLoading.hideLoading(true);
                }
            });
            if (!AdmobAds.getInstance().interstitialAd.isLoaded()) {
                mLoading.hideLoading(true);
            } else {
                AdmobAds.getInstance().showInterstitialAd();
            }
        }

    }

    public void showPlayScene() {
        Intent mIntent = new Intent(StartGame.this, MainGame.class);
        startActivity(mIntent);
        // finish removes the menu from the back stack, so pressing back in MainGame does not
        // return here.
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back never closes the activity here. Before loading completes
        // it does nothing.
        if (isShowLoadingComplete)
            mDialogMoreAppViewPage.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isShowLoadingComplete) {
            // mManagerSound is not null-checked here, because the isShowLoadingComplete guard
            // already implies it was created.
            if (mManagerSound.getMusic_start() != null && mManagerSound.getMusic_start().isPlaying()) {
                mManagerSound.start_music_Stop();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isShowLoadingComplete) {
            if (mManagerSound != null && mManagerSound.getMusic_start() != null)
                mManagerSound.start_music_Play();

        }

    }

    public void show() {
        mManagerSound.start_music_Play();
        // mRectangle is a transparent 1280x720 container, and every menu sprite is attached to it.
        mRectangle.setPosition(0, 0);
        mainScene.attachChild(mRectangle);

        Sprite bg_SP = new Sprite(0, 0, bg, mVertexBufferObjectManager);
        mRectangle.attachChild(bg_SP);

        // sprite menu

        Sprite txtLogo_SP = new Sprite(177, 33, txtLogo, mVertexBufferObjectManager);
        mRectangle.attachChild(txtLogo_SP);

        // The main column sits at x 940 in rows y 29, 144, 265 and 385. The alternate buttons
        // below reuse these rows at x pX_End, so sliding them in puts each one exactly where a
        // main button was.
        float pX = 940;
        btnPlay_SP = new BaseSprite(pX, 29, btnPlay, mVertexBufferObjectManager);
        btnPlay_SP.setmIButtonSprite(this);
        mainScene.registerTouchArea(btnPlay_SP);
        mRectangle.attachChild(btnPlay_SP);
        pX_Start = btnPlay_SP.getX();
        pX_End = ConfigScreen.SCREENWIDTH;

        btnSetting_SP = new BaseSprite(pX, 144, btnSetting, mVertexBufferObjectManager);
        btnSetting_SP.setmIButtonSprite(this);
        mainScene.registerTouchArea(btnSetting_SP);
        mRectangle.attachChild(btnSetting_SP);

        btnRate_SP = new BaseSprite(pX, 265, btnRate, mVertexBufferObjectManager);
        btnRate_SP.setmIButtonSprite(this);
        mainScene.registerTouchArea(btnRate_SP);
        mRectangle.attachChild(btnRate_SP);

        btnMore_SP = new BaseSprite(pX, 385, btnMore, mVertexBufferObjectManager);
        btnMore_SP.setmIButtonSprite(this);
        mainScene.registerTouchArea(btnMore_SP);
        mRectangle.attachChild(btnMore_SP);

        bt_music_SP = new BaseAnimatedSprite(pX_End, btnPlay_SP.getY(), bt_music, mVertexBufferObjectManager);
        bt_music_SP.setmIButtonAnimatedSprite(this);
        mainScene.registerTouchArea(bt_music_SP);
        mRectangle.attachChild(bt_music_SP);
        // Passing false only syncs the tile with the stored music setting and changes nothing.
        changeStatusMusic(bt_music_SP, false);

        bt_sound_SP = new BaseAnimatedSprite(pX_End, btnSetting_SP.getY(), bt_sound, mVertexBufferObjectManager);
        bt_sound_SP.setmIButtonAnimatedSprite(this);
        mainScene.registerTouchArea(bt_sound_SP);
        mRectangle.attachChild(bt_sound_SP);
        changeStatusSound(bt_sound_SP, false);

        btnBack_SP = new BaseSprite(pX_End, btnRate_SP.getY(), btnBack, mVertexBufferObjectManager);
        btnBack_SP.setmIButtonSprite(this);
        mainScene.registerTouchArea(btnBack_SP);
        mRectangle.attachChild(btnBack_SP);

        btnMenu_SP = new BaseSprite(pX_End, btnMore_SP.getY(), btnMenu, mVertexBufferObjectManager);
        btnMenu_SP.setmIButtonSprite(this);
        mainScene.registerTouchArea(btnMenu_SP);
        mRectangle.attachChild(btnMenu_SP);

        btnContinue_SP = new BaseSprite(pX_End, btnPlay_SP.getY(), btnContinue, mVertexBufferObjectManager);
        btnContinue_SP.setmIButtonSprite(this);
        mainScene.registerTouchArea(btnContinue_SP);
        mRectangle.attachChild(btnContinue_SP);

        btnNewGame_SP = new BaseSprite(pX_End, btnSetting_SP.getY(), btnNewGame, mVertexBufferObjectManager);
        btnNewGame_SP.setmIButtonSprite(this);
        mainScene.registerTouchArea(btnNewGame_SP);
        mRectangle.attachChild(btnNewGame_SP);

    }

    public void animationBtnJungleAdventures() {
        // Each step takes 0.5 s, 1 to 0.8 and back to 1, so the button pulses once per second,
        // forever.
        ScaleModifier mScaleModifier = new ScaleModifier(0.5f, 1, 0.8f);
        ScaleModifier mScaleModifier2 = new ScaleModifier(0.5f, 0.8f, 1);

        SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(mScaleModifier, mScaleModifier2);
        LoopEntityModifier mLoopEntityModifier = new LoopEntityModifier(mSequenceEntityModifier);

        btnJungleAdventures_SP.registerEntityModifier(mLoopEntityModifier);
    }

    // slides the four outgoing buttons off-screen, then the four incoming ones in, one after another
    void animationButton(RectangularShape[] mListOut, RectangularShape[] mListIn) {

        // Outgoing buttons start moving at 0.08, 0.16, 0.24 and 0.32 s, and incoming ones at 0.40
        // to 0.64 s. Each move lasts 0.18 s, so a swap ends at 0.82 s. A button in both lists,
        // such as btnRate_SP on Play, gets two concurrent modifiers that do not overlap in time:
        // it moves out from 0.24 to 0.42 s and back in from 0.56 to 0.74 s.
        float pDurationDelay = 0.08f;
        anmationButton(mListOut[0], pDurationDelay, pX_Start, pX_End);
        anmationButton(mListOut[1], pDurationDelay * 2, pX_Start, pX_End);
        anmationButton(mListOut[2], pDurationDelay * 3, pX_Start, pX_End);
        anmationButton(mListOut[3], pDurationDelay * 4, pX_Start, pX_End);

        anmationButton(mListIn[0], pDurationDelay * 5, pX_End, pX_Start);
        anmationButton(mListIn[1], pDurationDelay * 6, pX_End, pX_Start);
        anmationButton(mListIn[2], pDurationDelay * 7, pX_End, pX_Start);
        anmationButton(mListIn[3], pDurationDelay * 8, pX_End, pX_Start);
    }

    /**
     * The pX_Start and pX_End parameters hide the fields of the same name and give the absolute
     * start and end x of this move.
     */
    void anmationButton(RectangularShape mButton, float pDurationDelay, float pX_Start, float pX_End) {
        float pDuration = 0.18f;
        DelayModifier mDelayModifier = new DelayModifier(pDurationDelay);
        MoveXModifier mModifier = new MoveXModifier(pDuration, pX_Start, pX_End);

        SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(mDelayModifier, mModifier) {

            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                // Plays once per finished move, so a full swap plays the wind sound eight times.
                mManagerSound.wind_Play();
            }
        };
        mButton.registerEntityModifier(mSequenceEntityModifier);
    }

    @Override
    public void loadResource() {
        // Called on the background thread from onDoBackGround. Atlases go into these lists as they
        // are loaded.
        mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
        mListBuildableBitmapTextureAtlas = new ArrayList<BuildableBitmapTextureAtlas>();

        mVertexBufferObjectManager = getVertexBufferObjectManager();

        mRectangle = new Rectangle(0, 0, 1280, 720, mVertexBufferObjectManager);
        mRectangle.setColor(Color.TRANSPARENT);

        bg = loadTextureRegion("menu/", "bg.png", 1280, 720, mListBitmapTextureAtlas);
        txtLogo = loadTextureRegion("menu/", "txtLogo.png", 719, 105, mListBitmapTextureAtlas);

        btnPlay = loadTextureRegion("menu/", "btnPlay.png", 229, 76, mListBitmapTextureAtlas);
        btnSetting = loadTextureRegion("menu/", "btnSetting.png", 229, 76, mListBitmapTextureAtlas);
        btnRate = loadTextureRegion("menu/", "btnRate.png", 229, 76, mListBitmapTextureAtlas);
        btnMore = loadTextureRegion("menu/", "btnMore.png", 229, 76, mListBitmapTextureAtlas);
        btnContinue = loadTextureRegion("menu/", "btnContinue.png", 229, 76, mListBitmapTextureAtlas);
        btnNewGame = loadTextureRegion("menu/", "btnNewGame.png", 229, 76, mListBitmapTextureAtlas);
        btnBack = loadTextureRegion("menu/", "btnBack.png", 229, 76, mListBitmapTextureAtlas);
        btnMenu = loadTextureRegion("menu/", "btnMenu.png", 229, 76, mListBitmapTextureAtlas);
        // A 458x76 atlas split into 2 columns and 1 row gives two 229x76 tiles, the same size as
        // the other buttons. Tile 0 shows the setting on and tile 1 shows it off.
        bt_sound = loadTiledTextureRegion("menu/", "btnSound.png", 458, 76, 2, 1, mListBuildableBitmapTextureAtlas);
        bt_music = loadTiledTextureRegion("menu/", "btnMusic.png", 458, 76, 2, 1, mListBuildableBitmapTextureAtlas);

        btnJungleAdventures = loadTextureRegion("menu/", "btnJungleAdventures.png", 171, 140, mListBitmapTextureAtlas);
    }

    @Override
    public void unLoadResource() {
    }

    @Override
    public Sprite onDown(Sprite mSprite) {
        // Plays the click for every plain Sprite button on touch down. The animated sound and
        // music buttons play it in onClick instead.
        mManagerSound.click_button_Play();
        return null;
    }

    @Override
    public Sprite onUp(Sprite mSprite) {
        return null;
    }

    @Override
    public Sprite onMove(Sprite mSprite) {
        return null;
    }

    @Override
    public Sprite onClick(Sprite mSprite) {

        if (mSprite == btnPlay_SP) {
            RectangularShape[] mListOut = new RectangularShape[] { btnPlay_SP, btnSetting_SP, btnRate_SP, btnMore_SP };
            // btnRate_SP and btnMore_SP are in both lists, so they slide out and back in while
            // Play and Settings are replaced by Continue and New Game.
            RectangularShape[] mListIn = new RectangularShape[] { btnContinue_SP, btnNewGame_SP, btnRate_SP, btnMore_SP };

            animationButton(mListOut, mListIn);
        } else if (mSprite == btnSetting_SP) {
            RectangularShape[] mListOut = new RectangularShape[] { btnPlay_SP, btnSetting_SP, btnRate_SP, btnMore_SP };
            RectangularShape[] mListIn = new RectangularShape[] { bt_music_SP, bt_sound_SP, btnBack_SP, btnMenu_SP };
            animationButton(mListOut, mListIn);
        } else if (mSprite == btnRate_SP) {
            UtilLib.getInstance().showDetailApp(this, getPackageName());
        } else if (mSprite == btnMore_SP) {
            UtilLib.getInstance().nextMyListAppOnGooglePlay(this, Config.NAME_STORE);
        } else if (mSprite == btnContinue_SP) {
            showPlayScene();

        } else if (mSprite == btnNewGame_SP) {
            // Stored preferences are cleared before the game starts, so MainGame starts from a
            // fresh state.
            SharePrefUtils.clearAll();

            showPlayScene();
        } else if (mSprite == btnBack_SP) {
            // Back and Menu behave the same way: both restore the main four buttons.
            RectangularShape[] mListOut = new RectangularShape[] { bt_music_SP, bt_sound_SP, btnBack_SP, btnMenu_SP };
            RectangularShape[] mListIn = new RectangularShape[] { btnPlay_SP, btnSetting_SP, btnRate_SP, btnMore_SP };
            animationButton(mListOut, mListIn);
        } else if (mSprite == btnMenu_SP) {
            RectangularShape[] mListOut = new RectangularShape[] { bt_music_SP, bt_sound_SP, btnBack_SP, btnMenu_SP };
            RectangularShape[] mListIn = new RectangularShape[] { btnPlay_SP, btnSetting_SP, btnRate_SP, btnMore_SP };
            animationButton(mListOut, mListIn);
        }
        return null;
    }

    @Override
    public Sprite onMoveOut(Sprite mSprite) {
        return null;
    }

    @Override
    public AnimatedSprite onDown(AnimatedSprite mAnimatedSprite) {
        return null;
    }

    @Override
    public AnimatedSprite onUp(AnimatedSprite mAnimatedSprite) {
        return null;
    }

    @Override
    public AnimatedSprite onMove(AnimatedSprite mAnimatedSprite) {
        return null;
    }

    @Override
    public AnimatedSprite onClick(AnimatedSprite mAnimatedSprite) {
        if (mAnimatedSprite == bt_sound_SP) {
            mManagerSound.click_button_Play();
            changeStatusSound(bt_sound_SP, true);
        } else if (mAnimatedSprite == bt_music_SP) {
            mManagerSound.click_button_Play();
            changeStatusMusic(bt_music_SP, true);
        }

        return null;
    }

    @Override
    public AnimatedSprite onMoveOut(AnimatedSprite mAnimatedSprite) {
        return null;
    }

    public void changeStatusSound(AnimatedSprite mAnimatedSprite, boolean isClick) {
        // With isClick true the setting flips. For example, with sound on, a click shows tile 1
        // and calls setSound(false). With isClick false the tile is only synced to the current
        // setting.
        if (isClick) {
            if (mManagerSound.getSound()) {
                mAnimatedSprite.setCurrentTileIndex(1);
                mManagerSound.setSound(false);

            } else {
                mAnimatedSprite.setCurrentTileIndex(0);
                mManagerSound.setSound(true);
            }
        } else {
            if (mManagerSound.getSound()) {
                mAnimatedSprite.setCurrentTileIndex(0);

            } else {
                mAnimatedSprite.setCurrentTileIndex(1);
            }
        }

    }

    public void changeStatusMusic(AnimatedSprite mAnimatedSprite, boolean isClick) {
        if (isClick) {
            if (mManagerSound.getMusic()) {
                mAnimatedSprite.setCurrentTileIndex(1);
                mManagerSound.setMusic(false);
                // Unlike the sound toggle, the music toggle also stops or starts the menu music
                // right away.
                mManagerSound.start_music_Stop();
            } else {
                mAnimatedSprite.setCurrentTileIndex(0);
                mManagerSound.setMusic(true);
                mManagerSound.start_music_Play();
            }
        } else {
            if (mManagerSound.getMusic()) {
                mAnimatedSprite.setCurrentTileIndex(0);

            } else {
                mAnimatedSprite.setCurrentTileIndex(1);
            }
        }
    }

    public boolean appInstalledOrNot(String uri, Context mContext) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, and the
        // catch below turns that into false.
        if (uri.length() == 0 || mContext == null) {
            return false;
        }
        PackageManager pm = mContext.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

}
