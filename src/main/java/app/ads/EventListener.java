package app.ads;

public interface EventListener {

  void onEvent(FormatEvent event);
}
