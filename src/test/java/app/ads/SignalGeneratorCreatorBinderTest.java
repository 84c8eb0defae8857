package app.ads;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A signal generator creator of this process is reached directly, not through a proxy of itself. */
@RunWith(RobolectricTestRunner.class)
public class SignalGeneratorCreatorBinderTest {
    @Test
    public void localCreatorIsFoundByItsDescriptor() {
        SignalGeneratorCreatorStub creator = new SignalGeneratorCreatorStub() {
            @Override
            public RemoteBatchService queryService(ObjectWrapper wrapper, RequestInfo requestInfo, int clientVersion) {
                return null;
            }
        };

        assertSame(creator, SignalGeneratorCreatorStub.asInterface(creator.asBinder()));
    }
}
