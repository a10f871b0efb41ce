/*
 * Reads the ad settings saved as JSON under the "ads" preference and answers per-ad-name queries:
 * the unit id to request, the counter and threshold strings, and the raw unit object. The unit id
 * can rotate: unitIndexByAdId keeps one position per ad name into an order list built by
 * getUnitIdOrder, pickAdUnitId reads and clamps it, and advanceUnitIndex moves it forward after a
 * load failure. Each method that reads preferences needs "AllAdsOn" to parse to 1 and the first
 * object of the named array to have "Status" 1. Otherwise, or on any parse error, it yields "" or
 * an empty object.
 */
package app.ads;

import android.content.Context;

import com.syteto.videophotocollage.MyApp;

import app.billing.BillingManager;
import app.wallpaper.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdConfigUtils {
    /**
     * Position per ad name in that name's unit-id order list. getUnitIndex creates an entry at 0,
     * advanceUnitIndex increments it, and pickAdUnitId writes back the clamped value it used.
     */
    public static HashMap<String, Integer> unitIndexByAdId = new HashMap<>();

    /**
     * Returns the order-list entry at the stored position. With no order list, or on any error, it
     * returns the plain "AdUnitId", and "" if that is also missing.
     */
    public static String pickAdUnitId(boolean forceRotate, JSONObject adConfig, String adIdName) {
        String entry;
        try {
            int index = getUnitIndex(adIdName);
            // Only the presence of the key matters, not its value, so a non-forced pick restarts
            // from the first entry whenever the key exists.
            if (!forceRotate && adConfig.has("isUnitIdOrderReset")) {
                index = 0;
            }

            if (getUnitIdOrder(adConfig) == null || getUnitIdOrder(adConfig).size() <= 0) {
                return adConfig.getString("AdUnitId");
            }

            int idx;
            // Out-of-range positions wrap to the start: with 3 entries and a stored index of 3,
            // idx becomes 0.
            if (index < getUnitIdOrder(adConfig).size()) {
                idx = index;
            } else {
                idx = 0;
            }

            try {
                // The clamped index is stored so that a later advanceUnitIndex counts on from the
                // entry actually handed out.
                unitIndexByAdId.put(adIdName, idx);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            entry = getUnitIdOrder(adConfig).get(idx);
            return entry;
        } catch (Exception ignored) {
            try {
                return adConfig.getString("AdUnitId");
            } catch (JSONException jsonEx) {
                return "";
            }
        }
    }

    /**
     * Non-forced lookup through pickAdUnitId. It returns "" unless both switches parse to 1, and
     * only element 0 of the named array is consulted.
     */
    public static String getAdUnitId(Context context, String adIdName) {
        JSONObject adConfig;
        String status = "0";
        try {
            String json = PreferenceStore.getInstance(context).getString("ads");
            adConfig = new JSONObject(json);
            // The switch is stored as a string. A missing or non-numeric value throws, is
            // swallowed, and ends in the "" return below.
            if (Integer.valueOf(Integer.parseInt(adConfig.getString("AllAdsOn"))) == 1) {
                status = adConfig.getJSONArray(adIdName).getJSONObject(0).getString("Status");
                if (Integer.valueOf(Integer.parseInt(status)) == 1) {
                    return pickAdUnitId(false, adConfig.getJSONArray(adIdName).getJSONObject(0), adIdName);
                }
            }
        } catch (Exception unused) {
        }

        try {
            // the premium check's result is not used; no unit id is available here
            BillingManager.isPro(context).booleanValue();
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns element 0 of the named array when both switches are 1, else an empty JSONObject. An
     * empty object has no order list, so advanceUnitIndex on it ends in an exception and returns
     * false.
     */
    public static JSONObject getAdsConfig(Context context, String adIdName) {
        try {
            JSONObject adConfig = new JSONObject(PreferenceStore.getInstance(context).getString("ads"));
            if (Integer.valueOf(Integer.parseInt(adConfig.getString("AllAdsOn"))) == 1) {
                JSONObject adUnit = adConfig.getJSONArray(adIdName).getJSONObject(0);
                if (Integer.valueOf(Integer.parseInt(adUnit.getString("Status"))) == 1) {
                    return adUnit;
                }
                adUnit = new JSONObject();
            }
        } catch (Exception unused) {
        }
        return new JSONObject();
    }

    /**
     * Same checks as getAdUnitId, but it passes forceRotate true, so "isUnitIdOrderReset" is
     * ignored and the stored rotation position is used. That is the path taken when retrying after
     * a failed load.
     */
    public static String getResetAdUnitId(Context context, String adIdName) {
        try {
            JSONObject adConfig = new JSONObject(PreferenceStore.getInstance(context).getString("ads"));
            if (Integer.valueOf(Integer.parseInt(adConfig.getString("AllAdsOn"))).intValue() == 1) {
                if (Integer.valueOf(Integer.parseInt(adConfig.getJSONArray(adIdName).getJSONObject(0).getString("Status"))).intValue() == 1) {
                    return pickAdUnitId(true, adConfig.getJSONArray(adIdName).getJSONObject(0), adIdName);
                }
            }
        } catch (Exception unused) {
        }

        try {
            // the premium check's result is not used; no unit id is available here
            BillingManager.isPro(context).booleanValue();
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Builds the flat list from "unitIdListOrder". When "isMatrixOrder" is true and
     * "unitIdMatrixOrder" parses, one matrix row replaces it. Returns null if neither source
     * yields a list.
     */
    public static ArrayList<String> getUnitIdOrder(JSONObject adConfig) {
        ArrayList localArrayList = null;
        HashMap<Integer, ArrayList<String>> matrixList = null;

        try {
            if (adConfig.has("unitIdListOrder")) {
                localArrayList = new ArrayList<>();
                JSONArray arr = adConfig.getJSONArray("unitIdListOrder");
                for (int i = 0; i < arr.length(); i++) {
                    localArrayList.add(arr.getString(i));
                }
            }
        } catch (Exception ignored) {
            localArrayList = null;
        }

        // Stays false when the flag is absent or not a boolean, so the matrix is read only on an
        // explicit true.
        Object value = false;
        try {
            if (adConfig.has("isMatrixOrder")) {
                value = adConfig.getBoolean("isMatrixOrder");
            }
        } catch (Exception ignored) {
        }

        if (((boolean) value)) {
            try {
                if (adConfig.has("unitIdMatrixOrder")) {
                    matrixList = new HashMap<>();
                    JSONArray matrixArr = adConfig.getJSONArray("unitIdMatrixOrder");
                    for (int i = 0; i < matrixArr.length(); i++) {
                        JSONArray row = matrixArr.getJSONArray(i);
                        ArrayList<String> list = new ArrayList<>();
                        for (int j = 0; j < row.length(); j++) {
                            list.add(row.getString(j));
                        }
                        matrixList.put(i, list);
                    }
                }
            } catch (Exception ignored) {
                // A malformed matrix is dropped whole, and the flat list, if any, is returned
                // instead.
                matrixList = null;
            }

            // pick one row of the matrix per app start
            if (matrixList != null && matrixList.size() > 0) {
                // The row follows the start time, e.g. startTime 1005 with 4 rows selects row 1.
                int idx = (int) (MyApp.instance.startTime % matrixList.size());
                if (matrixList.size() > idx) {
                    localArrayList = matrixList.get(idx);
                }
            }
        }

        return localArrayList;
    }

    /**
     * Returns the stored position for the name, inserting 0 for a name not seen before.
     */
    public static int getUnitIndex(String adIdName) {

        try {
            Integer unti = unitIndexByAdId.get(adIdName);
            if (unti == null) {
                unti = 0;
                unitIndexByAdId.put(adIdName, unti);
            }
            return unti;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Reads "AdUnitId" directly, without rotation, and returns "" whenever BillingManager.isPro is
     * true.
     */
    public static String getEnabledAdUnitId(Context context, String adIdName) {
        JSONObject adConfig;
        String str = "";
        try {
            String json = PreferenceStore.getInstance(context).getString("ads");
            adConfig = new JSONObject(json);
            String status = "0";
            if (Integer.valueOf(Integer.parseInt(adConfig.getString("AllAdsOn"))).intValue() == 1) {
                status = adConfig.getJSONArray(adIdName).getJSONObject(0).getString("Status");
                str = Integer.valueOf(Integer.parseInt(status)).intValue() == 1 ? adConfig.getJSONArray(adIdName).getJSONObject(0).getString("AdUnitId") : "";
            }
        } catch (Exception unused) {
            str = "";
        }

        if (!BillingManager.isPro(context)) {
            return str;
        }
        return "";
    }

    /**
     * Returns "adcounter" when both switches are 1, else "".
     */
    public static String getAdCounter(Context context, String adIdName) {
        String str = "";
        try {
            JSONObject adConfig = new JSONObject(PreferenceStore.getInstance(context).getString("ads"));
            if (Integer.valueOf(Integer.parseInt(adConfig.getString("AllAdsOn"))).intValue() == 1) {
                JSONObject adUnit = adConfig.getJSONArray(adIdName).getJSONObject(0);
                String counter = Integer.valueOf(Integer.parseInt(adUnit.getString("Status"))).intValue() == 1
                        ? adUnit.getString("adcounter") : "";
                // A missing "remarks" key throws here, so str is never assigned and the result is
                // "".
                adUnit.getString("remarks");
                str = counter;
            }
        } catch (Exception unused) {
        }
        return str;
    }

    /**
     * Returns "adthreshold" only if Status is 1 and all four keys below exist; a missing key
     * throws before str is set.
     */
    public static String getAdThreshold(Context context, String adIdName) {
        String str = "";
        try {
            JSONObject adConfig = new JSONObject(PreferenceStore.getInstance(context).getString("ads"));
            if (Integer.valueOf(Integer.parseInt(adConfig.getString("AllAdsOn"))).intValue() == 1) {
                JSONObject adUnit = adConfig.getJSONArray(adIdName).getJSONObject(0);
                Integer valueOf = Integer.parseInt(adUnit.getString("Status"));
                String threshold = adUnit.getString("adthreshold");
                adUnit.getString("adcounter");
                adUnit.getString("AdUnitId");
                adUnit.getString("remarks");
                if (valueOf.intValue() == 1) {
                    str = threshold;
                }
            }
        } catch (Exception unused) {
        }
        return str;
    }

    /**
     * Increments first, then reports whether the new position is still inside the order list. With
     * 3 entries, 0→1 and 1→2 return true, and 2→3 returns false. Without a list the null size call
     * throws and false is returned, but the increment has already been stored.
     */
    public static boolean advanceUnitIndex(JSONObject adConfig, String adIdName) {
        try {
            int next = getUnitIndex(adIdName) + 1;
            try {
                unitIndexByAdId.put(adIdName, next);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return next < getUnitIdOrder(adConfig).size();
        } catch (Exception e) {
        }
        return false;
    }
}
