/*
 * Plain holder with public description and price text plus two Boolean flags.
 */
package com.syteto.videophotocollage.Package;

public class modelSubscription {
    public String description;
    public Boolean isOffer;
    public String price;
    public Boolean OfferText;
}
