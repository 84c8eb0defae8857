/*
 * Supplies flag overrides from the text file phenotype_overrides in the app's files directory.
 * They are grouped first by content URI and then by flag name into a UriParamLookup. Each get()
 * reads the file again. When the file is missing or cannot be read, the result is absent. A line
 * that does not split into three parts is logged and skipped.
 */
package app.phenotype.flags;

import android.content.Context;
import android.util.Log;

import app.measurement.UriParamLookup;
import app.util.ValueMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads the flag overrides of the app: the file "phenotype_overrides" in its files directory, one
 * override a line as "content-uri flag-name value". Absent when the file is.
 */
public final class Config2 implements ValueSupplier<OptionalValue<UriParamLookup>> {
    public final Context context;

    public Config2(Context context) {
        this.context = context;
    }

    @Override
    public OptionalValue<UriParamLookup> get() {
        File file = new File(context.getFilesDir(), "phenotype_overrides");
        if (!file.exists()) {
            return OptionalValue.absent();
        }
        ValueMap<String, ValueMap<String, String>> byUri = new ValueMap<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] parts = line.trim().split("\\s+", 3);
                if (parts.length != 3) {
                    Log.w("PhenotypeFlag", "Invalid override line: " + line);
                    continue;
                }
                ValueMap<String, String> values = byUri.get(parts[0]);
                if (values == null) {
                    values = new ValueMap<>();
                    byUri.put(parts[0], values);
                }
                values.put(parts[1], parts[2]);
            }
        } catch (IOException e) {
            Log.e("PhenotypeFlag", "Unable to read flag overrides", e);
            // A read error throws away everything parsed so far rather than returning part of the
            // overrides.
            return OptionalValue.absent();
        }
        return OptionalValue.of(new UriParamLookup(byUri));
    }
}
