/*
 * Creates JCA engine objects by trying an ordered list of security providers chosen once at class
 * load. On Android only the three named providers that are present are tried, and the platform
 * default is never used. Elsewhere the two named providers are tried when
 * JavaDetector.isSupported() holds, and none otherwise, with the default provider as the last
 * resort. Each of the seven shared instances wraps a different factory object. getInstance passes
 * that factory the requested algorithm and each provider in turn, and returns the first object it
 * builds.
 */
package app.ads;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class CryptoEngineFactory
{
    /**
     * Ordered provider list, set once in the static block; getInstance walks it in this order.
     */
    public static List providers;
    /**
     * When true, getInstance calls createCipher with a null provider after every listed provider
     * has failed.
     */
    public static boolean allowDefaultProvider;
    public static final CryptoEngineFactory ENGINE_1;
    public static final CryptoEngineFactory ENGINE_2;
    public static final CryptoEngineFactory ENGINE_3;
    public static final CryptoEngineFactory ENGINE_4;
    public static final CryptoEngineFactory ENGINE_5;
    public static final CryptoEngineFactory ENGINE_6;
    public static final CryptoEngineFactory ENGINE_7;
    public final CipherFactory cipherFactory;
    public static final Logger LOGGER;

    static
    {
        LOGGER = Logger.getLogger(CryptoEngineFactory.class.getName());
        providers = null;
        allowDefaultProvider = false;
        java.util.List availableProviders;
        // On Android an empty list here means getInstance always throws, because no default
        // fallback is allowed.
        if (AndroidDetector.isAndroid())
        {
            availableProviders = getAvailableProviders("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt");
            allowDefaultProvider = false;
            providers = availableProviders;
        }
        else
        {
            if (JavaDetector.isSupported())
            {
                availableProviders = getAvailableProviders("GmsCore_OpenSSL", "AndroidOpenSSL");
            }
            else
            {
                // With an empty list, every lookup goes straight to the default-provider fallback.
                availableProviders = new ArrayList();
            }
            allowDefaultProvider = true;
            providers = availableProviders;
        }
        ENGINE_1 = new CryptoEngineFactory(new EngineWrapper1());
        ENGINE_2 = new CryptoEngineFactory(new EngineWrapper2());
        ENGINE_3 = new CryptoEngineFactory(new SignatureFactory());
        ENGINE_4 = new CryptoEngineFactory(new EngineWrapper4());
        ENGINE_5 = new CryptoEngineFactory(new KeyAgreementFactory());
        ENGINE_6 = new CryptoEngineFactory(new EngineWrapper6());
        ENGINE_7 = new CryptoEngineFactory(new EngineWrapper7());
    }

    public CryptoEngineFactory(CipherFactory cipherFactory)
    {
        this.cipherFactory = cipherFactory;
    }

    /**
     * Looks up each name with Security.getProvider and keeps the providers it finds, in argument
     * order. Missing providers are logged rather than treated as errors, so the result may be
     * empty.
     */
    public static List getAvailableProviders(String... names)
    {
        List arrayList = new ArrayList();
        for (String name : names)
        {
            Provider provider = Security.getProvider(name);
            if (provider != null)
            {
                arrayList.add(provider);
            }
            else
            {
                LOGGER.logp(Level.INFO, "com.google.crypto.tink.subtle.EngineFactory", "toProviderList", String.format("Provider %s not available", new Object[] {name}));
            }
        }
        return arrayList;
    }

    public final Object getInstance(String str) throws GeneralSecurityException
    {
        // Only the first failure is kept, as the cause of the final exception; later provider
        // failures are dropped.
        Exception firstException = null;
        for (Provider provider : (List<Provider>) providers)
        {
            try
            {
                return this.cipherFactory.createCipher(str, provider);
            }
            catch (Exception e)
            {
                if (firstException == null)
                {
                    firstException = e;
                }
            }
        }
        if (allowDefaultProvider)
        {
            // This call is outside any try, so an exception from the default attempt propagates
            // directly rather than as "No good Provider found.".
            return this.cipherFactory.createCipher(str, null);
        }
        // Reached with a null cause when the list is empty and no fallback is allowed.
        throw new GeneralSecurityException("No good Provider found.", firstException);
    }
}
