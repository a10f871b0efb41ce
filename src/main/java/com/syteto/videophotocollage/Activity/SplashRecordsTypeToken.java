/*
 * Gson type token carrying ArrayList<Record>, so cached splash JSON parses into Record objects.
 */
package com.syteto.videophotocollage.Activity;

import com.google.gson.reflect.TypeToken;
import com.syteto.videophotocollage.Package.Record;

import java.util.ArrayList;

public final class SplashRecordsTypeToken extends TypeToken<ArrayList<Record>> {
}
