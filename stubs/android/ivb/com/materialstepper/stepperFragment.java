/*
 * Stand-in for a step of the material stepper library (ivb.com.materialstepper), which no
 * registry serves; see progressMobileStepper.
 */
package ivb.com.materialstepper;

import android.support.v4.app.Fragment;

public abstract class stepperFragment extends Fragment {

    /**
     * True lets the stepper move on to the next step.
     */
    public abstract boolean onNextButtonHandler();
}
