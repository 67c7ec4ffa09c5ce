package app.model;

public interface AffiliateOffer extends IdentifiedLink {
    String getAffiliateLink();

    String getType();
}
