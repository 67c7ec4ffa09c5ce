package app.model;

public interface IdentifiedLink {
    String getId();

    String getUrl();
}
