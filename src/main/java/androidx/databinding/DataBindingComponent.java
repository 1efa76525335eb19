package androidx.databinding;

/**
 * The component interface the data-binding compiler generates for each app; the runtime library
 * refers to it but does not ship it. Every binding adapter the layouts use is static, so it
 * declares no getters.
 */
public interface DataBindingComponent {
}
