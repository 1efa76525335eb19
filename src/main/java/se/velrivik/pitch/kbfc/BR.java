package se.velrivik.pitch.kbfc;

/**
 * Data-binding variable ids. The bindings compare against the literal ids, so each name here
 * carries the value its callers' layouts use. item and topic are the same slot: the feed layouts
 * bind their main object as topic, the others as item.
 */
public class BR {
  public static final int _all = 0;

  public static final int badWords = 11;

  public static final int item = 66;

  public static final int onActions = 128;

  public static final int onLike = 123;

  public static final int onSelectedListener = 138;

  public static final int onSendComment = 139;

  public static final int onTopic = 95;

  public static final int onUnselectedListener = 91;

  public static final int selectedStickers = 178;

  public static final int showTags = 26;

  public static final int topic = 66;

  public static final int topicCommentsAdapter = 25;
}
