// Stand-in for AGConnect's service registrar (under the short package the code names): a class that the
// ServiceDiscovery meta-data names and that sets up its services when initialised.
package discovery;

public interface ServiceRegistrant {
    void initialize();
}
