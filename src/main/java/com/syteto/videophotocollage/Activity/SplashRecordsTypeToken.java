package com.syteto.videophotocollage.Activity;

import com.syteto.videophotocollage.Package.Record;

import java.util.ArrayList;

public final class SplashRecordsTypeToken extends uc.a_2<ArrayList<Record>> {
}
