package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name; it hands each layout to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only code in androidx.databinding constructs this mapper.
     */
    DataBinderMapperImpl() {
        // Every lookup is passed on to the app's mapper.
        addMapper(new com.example.zstack.DataBinderMapperImpl());
    }
}
