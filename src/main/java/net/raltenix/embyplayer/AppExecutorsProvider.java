package net.raltenix.embyplayer;

public final class AppExecutorsProvider implements a.b.b_2 {

  private static final AppExecutorsProvider INSTANCE = new AppExecutorsProvider();

  @Override
  public Object a() {
    // Each call builds new thread pools; callers that want shared executors must keep one result.
    return new AppExecutors();
  }

  public static AppExecutorsProvider getInstance() {
    return INSTANCE;
  }

}
