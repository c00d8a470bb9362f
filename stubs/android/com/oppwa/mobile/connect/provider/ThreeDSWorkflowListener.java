// Stand-in for the OPPWA mobile SDK's 3-D Secure workflow listener: gives the activity a challenge would use.
package com.oppwa.mobile.connect.provider;

import android.app.Activity;

public interface ThreeDSWorkflowListener {
    Activity onThreeDSChallengeRequired();
}
