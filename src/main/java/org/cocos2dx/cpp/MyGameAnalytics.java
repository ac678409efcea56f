/*
 * Sends Firebase Analytics events on behalf of the game. Create must run first to store the
 * activity and the FirebaseAnalytics instance; every other method dereferences that instance and
 * throws NullPointerException before then. FirebaseAnalyticsSendLog builds string bundles with one
 * to three parameters, and FirebaseAnalyticsSendLogInt builds a single int parameter.
 * ProgressionEvent maps a state code to a Start, Fail or Complete event, and Complete also
 * produces a per-mode star-score event.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

public class MyGameAnalytics {
    public AppActivity m_Activity;
    private FirebaseAnalytics mFirebaseAnalytics = null;

    public void Create(AppActivity activity, FirebaseAnalytics FirebaseAnalytics)
    {
        m_Activity = activity;
        mFirebaseAnalytics = FirebaseAnalytics;
    }
    /**
     * The literal name "Empty" in propName02 or propName03 marks an unused parameter slot.
     * propName02 is dereferenced even when empty, so passing null throws NullPointerException.
     */
    public void FirebaseAnalyticsSendLog(String logName, String propName01, String propData01, String propName02, String propData02, String propName03, String propData03 )
    {
        Log.d("FirebaseAnalytics", "### FirebaseAnalyticsSendLog ### " + propName01 + " " + propData01 + " " + propName02 + " " + propData02 + " " + propName03 + " " + propData03);
        Bundle params = new Bundle();
        params.putString(propName01, propData01);
        // The third pair is only checked inside this branch. With propName02 "Empty", the third
        // pair is dropped even if propName03 is a real name.
        if ( !propName02.equals("Empty") ) {
            params.putString(propName02, propData02);
            if ( !propName03.equals("Empty") ) {
                params.putString(propName03, propData03);
            }
        }
        mFirebaseAnalytics.logEvent(logName, params);
    }
    public void FirebaseAnalyticsSendLogInt(String logName, String propName01, int propData01 )
    {
        Bundle params = new Bundle();
        params.putInt(propName01, propData01);
        mFirebaseAnalytics.logEvent(logName, params);
    }

    public void ProgressionEvent(int nState, String strProgress1, String strProgress2, String strProgress3, int nLevelMode, int nStarCount)
    {
        Log.d("gameanalytics", "### ProgressionEvent ###") ;

        // Only nState values 1, 2 and 3 log anything; any other value returns without sending an
        // event.
        if ( nState == 1 ) { // start
            Bundle params = new Bundle();
            params.putString("progression01", strProgress1);
            params.putString("progression02", strProgress2);
            params.putString("progression03", strProgress3);
            mFirebaseAnalytics.logEvent("Start", params);
        }
        else if ( nState == 2 ) { // Fail;
            Bundle params = new Bundle();
            params.putString("progression01", strProgress1);
            params.putString("progression02", strProgress2);
            params.putString("progression03", strProgress3);
            mFirebaseAnalytics.logEvent("Fail", params);
        }
        else if ( nState == 3 ) { // Complete
            Bundle params = new Bundle();

            // Stage key example: strProgress2 "3" and strProgress3 "12" give progression01 "3_12".
            params.putString("progression01", strProgress2+"_"+strProgress3);                  // stage name
            params.putInt("progression02", nStarCount);
            // These defaults apply when nLevelMode is outside 0 to 3. For example, 1 gives
            // Complete_HexaPuzzle, and 7 keeps Complete_4.
            String StrLogNameComp = "Complete_4";
            String StrLogNameScore = "Starscore_4";

            if ( nLevelMode == 0 )
            {
                StrLogNameComp = "Complete_NumberLink";
                StrLogNameScore = "Starscore_NumberLink";
            }
            else if ( nLevelMode == 1 )
            {
                StrLogNameComp = "Complete_HexaPuzzle";
                StrLogNameScore = "Starscore_HexaPuzzle";
            }
            else if ( nLevelMode == 2 )
            {
                StrLogNameComp = "Complete_OneLine";
                StrLogNameScore = "Starscore_OneLine";
            }
            else if ( nLevelMode == 3 )
            {
                StrLogNameComp = "Complete_AllLight";
                StrLogNameScore = "Starscore_AllLight";
            }

            // A completion produces two events with the same star count: one keyed by stage, then
            // one keyed by strProgress1 under the score name.
            mFirebaseAnalytics.logEvent(StrLogNameComp, params);

            Bundle params2 = new Bundle();
            params2.putString("progression01", strProgress1);           // story name
            params2.putInt("progression02", nStarCount);
            mFirebaseAnalytics.logEvent(StrLogNameScore, params2);
        }
    }

}
