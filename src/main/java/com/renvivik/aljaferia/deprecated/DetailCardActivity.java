/*
 * Plays an audio asset while stepping through captions and background images chosen by the
 * "action" extra. Text fades drive the sequence: each finished fade-in advances textView.tag and
 * schedules a fade-out and then the next caption, and each finished fade-out swaps the background
 * image. When the captions run out, touchContinue is set so the next tap either returns to the
 * card list for "presentation" or, for "palacio_taifal", loads the next of five tour points, the
 * last tap saving card index 1 and closing. The startPoint flags hold the tour position and
 * transitioning swallows taps while a newly loaded point starts its first caption.
 */
package com.renvivik.aljaferia.deprecated;

import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.google.android.glass.media.Sounds;
import com.google.android.glass.touchpad.Gesture;
import com.renvivik.aljaferia.R;
import com.renvivik.aljaferia.base.BaseActivity;
import com.renvivik.aljaferia.controls.AnimatedImageView;
import com.renvivik.aljaferia.controls.AnimatedTextView;
import com.renvivik.aljaferia.utils.Settings;
import com.renvivik.aljaferia.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

public class DetailCardActivity extends BaseActivity implements BaseActivity.GestureDetectorHelperInterface, AnimatedTextView.TextViewAnimationInterface
{
    /**
     * Both views carry a public tag counter, and textView.tag is the index of the caption being
     * shown.
     */
    private AnimatedImageView background;
    private AnimatedTextView textView;

    /**
     * Action string from the intent, tested by every branch of setup, tap handling and fade
     * callbacks.
     */
    private String action;

    /**
     * Captions of the current point, shown in order by index; each tour point replaces this list
     * with a new object.
     */
    private ArrayList<String> textActions;
    /**
     * Background drawables of the current point; index 0 is shown when a point loads, and for
     * points zero to three the last entry is shown after the captions end.
     */
    private ArrayList<Integer> imagesArray;

    /**
     * Milliseconds a caption stays before fading out, and again between the fade-out starting and
     * the next fade-in.
     */
    private final long DELAY_SCHEDULE_ANIMATION = 10000;

    /**
     * Milliseconds between the last presentation fade-out and the "continue" prompt fading in.
     */
    private final long DELAY_SHOW_IMAGE_ANIMATION = 200;

    /**
     * Null whenever no player is held, which lets stopMusic be called more than once.
     */
    private MediaPlayer mediaPlayer = null;

    /**
     * True once the current point's captions have ended; only then does a tap act.
     */
    private boolean touchContinue = false;
    /**
     * For "palacio_taifal" exactly one of these five flags is true at a time: zero is set at start
     * and exitPalacioTaifal moves the flag up by one.
     */
    private boolean startPointZeroTaifal = false;
    private boolean startPointOneTaifal = false;
    private boolean startPointTwoTaifal = false;
    private boolean startPointThreeTaifal = false;
    private boolean startPointFourTaifal = false;
    /**
     * Set with point four's content, so once exitPalacioTaifal clears point four the next tap
     * reaches the exit branch.
     */
    private boolean startExitTour = false;
    /**
     * Set when a tap loads a new point and cleared by the next fade callback; taps while it is
     * true are swallowed.
     */
    private boolean transitioning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail);

        disableMenu = true;

        createGestureDetectorHelper(this);

        createInterface();
    }

    /**
     * Loads the content for the action, shows its first image and starts the first caption; the
     * three empty actions get no content.
     */
    private void createInterface()
    {
        playAudio();

        Bundle extras = getIntent().getExtras();

        this.action = extras.getString("action");

        this.background = (AnimatedImageView) findViewById(R.id.image_background);
        this.background.setBackgroundColor(Color.TRANSPARENT);

        // Fresh lists start empty, so the size checks below decide whether anything is shown.
        textActions = null;
        textActions = new ArrayList<String>();

        imagesArray = null;
        imagesArray = new ArrayList<Integer>();

        // Only presentation and palacio_taifal fill the lists; the other actions show no
        // background.
        if (action.equals("presentation"))
        {
            textActions.add("La Aljafería es el monumento musulmán más importante de Aragón");
            textActions.add("Hechos históricos, literarios y musicales tuvieron como marco este bello palacio");
            textActions.add("Fue finca de recreo de los reyes moros de Zaragoza");
            textActions.add("Marco para la coronación de reyes y residencia real de los reyes de Aragón");

            imagesArray.add(R.drawable.torre_trovador);
            imagesArray.add(R.drawable.aljaferia_1);
            imagesArray.add(R.drawable.aljaferia_2);
            imagesArray.add(R.drawable.aljaferia_3);
        }
        else if (action.equals("palacio_taifal"))
        {
            // White shows only until setBackgroundResource below replaces it with the first image.
            background.setBackgroundColor(Color.WHITE);

            startPointZeroTaifal = true;

            // A single caption means the first fade-in already reaches the end of the list, moving
            // the tour to point one.
            textActions.add("Para los musulmanes la Aljafería fue un enclave lúdico y de regocijo");

            imagesArray.add(R.drawable.taifal_1);
            imagesArray.add(R.drawable.plano_punto_01);
        }
        else if (action.equals("palacio_cristiano"))
        {

        }
        else if (action.equals("palacio_reyes_catolicos"))
        {

        }
        else if (action.equals("epoca_moderna"))
        {

        }

        // Actions with no images keep the transparent background set above.
        if (imagesArray.size() > 0)
        {
            background.setBackgroundResource(imagesArray.get(0));
        }
        // Both counters restart at 0 so the first fade-in callback advances to caption index 1.
        background.tag = 0;

        textView = (AnimatedTextView) findViewById(R.id.text_detail);
        textView.setTextColor(Color.BLACK);
        textView.delegate = this;
        textView.tag = 0;

        // textActions is never null here; for the empty actions no fade-in starts, no callback
        // runs and touchContinue stays false, so taps do nothing.
        if ((textActions != null) && (textActions.size() > 0))
        {
            if (action.equals("presentation"))
            {
                performTextFadeIn(textActions.get(0));
            }
            else if (action.equals("palacio_taifal"))
            {
                Runnable fadeInRunnable = getRunnableFadeInForText(textActions.get(0));

                // A zero-delay post still defers the fade-in until the current message, here
                // onCreate, has returned.
                scheduleRunnableInmediatelly(fadeInRunnable);
            }
        }
    }

    /**
     * Copies the text into a final local so the anonymous Runnable can use it when it runs later.
     */
    private Runnable getRunnableFadeInForText(String text)
    {
        final String localText = text;

        Runnable fadeInRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                performTextFadeIn(localText);
            }
        };

        return fadeInRunnable;
    }

    /**
     * Each call creates a Handler on the calling thread's Looper, so these schedulers must run on
     * a Looper thread such as the main thread.
     */
    private void scheduleRunnable(Runnable runnable)
    {
        Handler handler = new Handler();

        handler.postDelayed(runnable, DELAY_SCHEDULE_ANIMATION);
    }

    private void scheduleRunnableInmediatelly(Runnable runnable)
    {
        Handler handler = new Handler();

        handler.postDelayed(runnable, 0);
    }

    private void scheduleRunnableCustomDerlay(Runnable runnable, long delay)
    {
        Handler handler = new Handler();

        handler.postDelayed(runnable, delay);
    }

    /**
     * The view is hidden before the text changes, so the new text is not displayed before fadeIn
     * runs.
     */
    private void performTextFadeIn(String text)
    {
        textView.setVisibility(View.INVISIBLE);

        textView.setText(text);

        // Completion is reported to this activity as the view's delegate, which continues the
        // caption sequence.
        textView.fadeIn();
    }

    private void performTextFadeOut()
    {
        textView.fadeOut();
    }

    /**
     * If the asset cannot be opened the stack trace is printed, mediaPlayer stays null and the
     * screen runs without sound.
     */
    private void playAudio()
    {
        try
        {
            mediaPlayer = Utils.playAudio(getAssets().openFd("sample.mp3"), true);

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Playback begins only once the player reports it is prepared.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
            {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer)
                {
                    mediaPlayer.start();
                }
            });
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        removeGestureDetector();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Stopping here covers leaving the screen by any route; after a swipe or tour end the
        // player is already null and this does nothing.
        stopMusic();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
    }

    @Override
    public boolean userDidPerformGesture(Gesture gesture)
    {
        boolean processTouch = true;

        if (gesture == Gesture.SWIPE_DOWN)
        {
            if (disableMenu)
            {
                Log.d("DEBUG", "toque salir");

                Utils.playSound(this, 15);

                stopMusic();

                finish();

                processTouch = false;
            }
        }
        else if (gesture == Gesture.TAP)
        {
            // Swallows taps that arrive while a newly loaded point starts its first caption.
            if (transitioning)
            {
                processTouch = false;
            }
            else
            {
                // Taps before the current captions have ended fall through and return true.
                if (touchContinue)
                {
                    // Cleared before branching so one tap acts only once.
                    touchContinue = false;

                    if (action.equals("presentation"))
                    {
                        Utils.playSound(this, Sounds.TAP);

                        Intent cardIntent = new Intent(this, CardViewActivity.class);
                        // The card list opens with card 0 as the tappable one.
                        cardIntent.putExtra("enabledCard", 0);

                        startActivity(cardIntent);

                        overridePendingTransition(R.anim.fade_in, 0);

                        finish();
                    }
                    else if (action.equals("palacio_taifal"))
                    {
                        Utils.playSound(this, Sounds.TAP);

                        // After point zero's caption ended, exitPalacioTaifal moved the flag to
                        // one, so this tap loads point one's three captions and four images.
                        if (startPointOneTaifal)
                        {
                            transitioning = true;
                            touchContinue = false;

                            Log.d("DEBUG", "pasa por el toque");

                            // New list objects, rather than cleared ones, let the runnable
                            // scheduled in animationFadeInDidFinish tell by reference that a new
                            // point has loaded and skip showing the old last image.
                            textActions = null;
                            textActions = new ArrayList<String>();

                            imagesArray = null;
                            imagesArray = new ArrayList<Integer>();

                            textActions.add("El pórtico sur es la antesala a un gran salón, demolido en la edad media");
                            textActions.add("Observe las arquerías y su juego decorativo");
                            textActions.add("Estilo precursor de la futura arquitectura andalusí");

                            imagesArray.add(R.drawable.aljaferia_1);
                            imagesArray.add(R.drawable.arquerias);
                            imagesArray.add(R.drawable.poliovulado);
                            imagesArray.add(R.drawable.plano_punto_02);

                            background.setBackgroundResource(imagesArray.get(0));
                            background.tag = 0;

                            // Restarting the caption index makes the fade callbacks walk the new
                            // captions from the first.
                            textView.tag = 0;

                            startScheduling();

                            return false;
                        }
                        else if (startPointTwoTaifal)
                        {
                            transitioning = true;
                            touchContinue = false;

                            textActions = null;
                            textActions = new ArrayList<String>();

                            imagesArray = null;
                            imagesArray = new ArrayList<Integer>();

                            textActions.add("El jardín es uno lugar maravilloso, bello y perfecto");
                            textActions.add("Se trata de un elemento unificador del palacio");
                            textActions.add("Sólo se conserva la alberca musulmana original");

                            imagesArray.add(R.drawable.patio1);
                            imagesArray.add(R.drawable.patio2);
                            imagesArray.add(R.drawable.patio3);
                            imagesArray.add(R.drawable.plano_punto_03);

                            background.setBackgroundResource(imagesArray.get(0));
                            background.tag = 0;

                            textView.tag = 0;

                            Log.d("DEBUG", "pasa por el toque startPointTwoTaifal");

                            startScheduling();

                            return false;
                        }
                        else if (startPointThreeTaifal)
                        {
                            transitioning = true;
                            touchContinue = false;

                            textActions = null;
                            textActions = new ArrayList<String>();

                            imagesArray = null;
                            imagesArray = new ArrayList<Integer>();

                            textActions.add("Es una zona de máxima riqueza, se conoció como salón de los mármoles");
                            textActions.add("Los espacios se crean mediante series de arquerías");
                            textActions.add("Déjese llevar por los efectos visuales y los juegos de luz y sombra.");

                            imagesArray.add(R.drawable.arqueria_init);
                            imagesArray.add(R.drawable.arqueria2);
                            imagesArray.add(R.drawable.chapitel);
                            imagesArray.add(R.drawable.plano_punto_04);

                            background.setBackgroundResource(imagesArray.get(0));
                            background.tag = 0;

                            textView.tag = 0;

                            Log.d("DEBUG", "pasa por el toque startPointThreeTaifal");

                            startScheduling();

                            return false;
                        }
                        else if (startPointFourTaifal)
                        {
                            transitioning = true;
                            startExitTour = true;
                            touchContinue = false;

                            textActions = null;
                            textActions = new ArrayList<String>();

                            imagesArray = null;
                            imagesArray = new ArrayList<Integer>();

                            textActions.add("Observe la copiosa decoración en yeso");
                            textActions.add("El espacio es reducido, no olvide mirar hacia arriba");
                            textActions.add("El nicho del mihrab está orientado hacia el sureste");
                            textActions.add("Gracias por su visita. (Toque la varilla para salir)");

                            imagesArray.add(R.drawable.mezquita);
                            imagesArray.add(R.drawable.mezquita2);
                            imagesArray.add(R.drawable.mezquita3);

                            background.setBackgroundResource(imagesArray.get(0));
                            background.tag = 0;

                            textView.tag = 0;

                            Log.d("DEBUG", "pasa por el toque startPointFourTaifal");

                            startScheduling();

                            return false;
                        }
                        else if (startExitTour)
                        {
                            // Saved as "1" so CardViewActivity unlocks card 1 when it reloads its
                            // index on resume.
                            settings.saveValueForKey(Settings.CURRENT_CARD_ENABLED, "1");

                            transitioning = false;

                            stopMusic();

                            finish();

                            return false;
                        }
                    }
                    else if (action.equals("palacio_cristiano"))
                    {
                        Utils.playSound(this, Sounds.TAP);
                    }
                    else if (action.equals("palacio_reyes_catolicos"))
                    {
                        Utils.playSound(this, Sounds.TAP);
                    }
                    else if (action.equals("epoca_moderna"))
                    {
                        Utils.playSound(this, Sounds.TAP);
                    }

                    // A tap made while touchContinue was true is consumed even for actions that
                    // have no content.
                    processTouch = false;
                }
            }
        }

        return processTouch;
    }

    /**
     * The player is stopped and released, then dropped so a released player is never touched
     * again.
     */
    private void stopMusic()
    {
        if (mediaPlayer != null)
        {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * The fade-out runs 10 s after this call and the next fade-in is posted 10 s after the
     * fade-out starts, so each caption shows about 10 s before fading out and the next appears 10
     * s after that fade-out began.
     */
    private void performTransitionToText(String text)
    {
        final String localText = text;

        scheduleRunnable(new Runnable()
        {
            @Override
            public void run()
            {
                performTextFadeOut();

                Runnable fadeInRunnable = getRunnableFadeInForText(localText);
                scheduleRunnable(fadeInRunnable);
            }
        });
    }

    /**
     * Runs after the last presentation caption: 10 s later it allows the next tap, fades the text
     * out and stops the audio, and the fade-out callback then shows the prompt.
     */
    private void exitPresentation()
    {
        scheduleRunnable(new Runnable()
        {
            @Override
            public void run()
            {
                touchContinue = true;

                performTextFadeOut();

                stopMusic();

                Log.d("DEBUG", "mostrar el menu contextual al algo para seguir");
            }
        });
    }

    /**
     * Checks run from point four down to zero so a flag set in one step is not advanced again in
     * the same call; e.g. with point two true, three is checked first while false, then two sets
     * three and clears itself, leaving only three.
     */
    private void exitPalacioTaifal()
    {
        // Advance to the next point of the tour

        touchContinue = true;

        // Point four advances to nothing, so the next tap finds only startExitTour set.
        if (startPointFourTaifal)
        {
            startPointFourTaifal = false;
        }

        if (startPointThreeTaifal)
        {
            startPointThreeTaifal = false;

            startPointFourTaifal = true;
        }

        if (startPointTwoTaifal)
        {
            startPointTwoTaifal = false;

            startPointThreeTaifal = true;
        }

        if (startPointOneTaifal)
        {
            startPointOneTaifal = false;

            startPointTwoTaifal = true;
        }

        if (startPointZeroTaifal)
        {
            startPointZeroTaifal = false;

            startPointOneTaifal = true;
        }
    }

    /**
     * The three empty actions only arm the next tap, which then plays a sound and nothing more.
     */
    private void exitPalacioCristiano()
    {
        touchContinue = true;
    }

    private void exitReyesCatolicos()
    {
        touchContinue = true;
    }

    private void exitEpocaModerna()
    {
        touchContinue = true;
    }

    /**
     * Always starts from caption 0, so textActions must be non-empty when it is called.
     */
    private void startScheduling()
    {
        Runnable fadeInRunnable = getRunnableFadeInForText(textActions.get(0));

        scheduleRunnableInmediatelly(fadeInRunnable);
    }

    // AnimatedTextView.TextViewAnimationInterface

    @Override
    public void animationFadeInDidFinish(int tag, String previousText)
    {
        // A finished fade-in reopens taps after a point has loaded.
        transitioning = false;

        // Counts captions shown, e.g. after the first of three captions it becomes 1 and selects
        // caption index 1; at 3 it reaches the else branch.
        textView.tag++;

        int localtag = textView.tag;

        Log.d("DEBUG", "antes tag: " + localtag);

        if (localtag == 0)
        {
            performTransitionToText(textActions.get(localtag));
        }
        else if (localtag < textActions.size())
        {
            Log.d("DEBUG", "tag: " + localtag);

            performTransitionToText(textActions.get(localtag));
        }
        else
        {
            // The last text of the list

            if (action.equals("presentation"))
            {
                if (!touchContinue)
                {
                    exitPresentation();
                }
            }
            else if (action.equals("palacio_taifal"))
            {
                // Shows the last image of points zero to three 10 s after the last text, unless a
                // tap has loaded the next point by then; point four is left out.
                if (startPointZeroTaifal || startPointOneTaifal || startPointTwoTaifal || startPointThreeTaifal)
                {
                    // Keeps the current list reference so the delayed runnable can compare it with
                    // imagesArray when it runs.
                    final ArrayList<Integer> pointImages = imagesArray;

                    scheduleRunnable(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // A tap during the 10 s delay replaced the list, so the new point's
                            // images are left untouched.
                            if (pointImages != imagesArray)
                            {
                                return;
                            }

                            performTextFadeOut();

                            // The last index, e.g. 3 for the four images of points one to three
                            // and 1 for point zero's two.
                            int position = imagesArray.size() - 1;

                            int lastObject = imagesArray.get(position);

                            background.setBackgroundResource(lastObject);
                            background.tag = position;
                        }
                    });
                }

                // Guards against advancing the tour more than once before the next tap clears
                // touchContinue.
                if (!touchContinue)
                {
                    exitPalacioTaifal();
                }
            }
            else if (action.equals("palacio_cristiano"))
            {
                if (!touchContinue)
                {
                    exitPalacioCristiano();
                }
            }
            else if (action.equals("palacio_reyes_catolicos"))
            {
                if (!touchContinue)
                {
                    exitReyesCatolicos();
                }
            }
            else if (action.equals("epoca_moderna"))
            {
                if (!touchContinue)
                {
                    exitEpocaModerna();
                }
            }
        }
    }

    @Override
    public void animationFadeOutDidFinish(int tag, String previousText)
    {
        // Also clears the flag set by a tap, in case the fade-out finishes first.
        transitioning = false;

        // An index at or past the end of the list leaves the background unchanged.
        if (tag < imagesArray.size())
        {
            background.setBackgroundResource(imagesArray.get(tag));
        }

        // Only "presentation" shows a prompt after its final fade-out, 200 ms later.
        if (touchContinue)
        {
            if (action.equals("presentation"))
            {
                Runnable fadeInRunnable = getRunnableFadeInForText("(Toca la varilla para continuar)");

                scheduleRunnableCustomDerlay(fadeInRunnable, DELAY_SHOW_IMAGE_ANIMATION);
            }
        }
    }
}
