package com.dorvovan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvovan.AppTestSupport;
import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.orm.CBHousehold;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The account jobs against the backend replacement: signup, login and the household. Their error
 * paths (unauthorized, session expiry) are tested from the screens in ui/AccountScreensTest.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
  public static class Events {
    public final List<Object> seen = new CopyOnWriteArrayList<>();
    public void onEvent(ErrorEvent event) { seen.add(event); }

    ErrorEvent errorFor(CBBaseJob job) {
      for (Object e : seen) {
        if (e instanceof ErrorEvent && ((ErrorEvent) e).code == job.getJobId()) return (ErrorEvent) e;
      }
      return null;
    }
  }

  private final Events events = new Events();
  private EngineContext engine;

  @Before
  public void setUp() throws Exception {
    AppTestSupport.startBackend();
    engine = CBApplication.getInstance().engine;
    engine.eventBus.register(events);
  }

  @Test
  public void signUpLogInAndReadTheHousehold() throws Exception {
    AppTestSupport.signUp("ann@example.com", "secret1");
    long household = engine.appData.getHouseholdId();
    String signupToken = engine.appData.authToken;
    engine.appData.clear();

    LoginJob login = new LoginJob(engine, "ann@example.com", "secret1");
    CBApplication.getJobManager().addJobInBackground(login);
    AppTestSupport.waitFor("login", () -> events.errorFor(login) != null);
    assertTrue(events.errorFor(login).isDetailUnset());
    assertEquals(household, engine.appData.getHouseholdId());
    assertFalse(signupToken.equals(engine.appData.authToken));

    CBHousehold stored = engine.database.getDaoSession().getCBHouseholdDao().loadAll().get(0);
    assertEquals(1, stored.getMembers().size());
    assertEquals("ann@example.com", stored.getMembers().get(0).getEmail());
  }
}
