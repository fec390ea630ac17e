/*
 * Fills an EntryFragment with auth, a WebSocketIO, a Device and an EntryModel.Factory, taking each
 * from a provider given to the constructor. injectMembers sets them in a fixed order, and the
 * static setters can also be used on their own.
 */
package ru.galnelio.osnova.mvvm.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.galnelio.osnova.modules.auth.Auth;
import ru.galnelio.osnova.mvvm.model.EntryModel;
import ru.galnelio.osnova.util.device.Device;
import ru.galnelio.osnova.util.helper.websocketio.WebSocketIO;
import ru.galnelio.osnova.view.fragment.BaseFragment_MembersInjector;

/**
 * Each static method writes one EntryFragment field directly. None checks for null, and none depends on
 * another having run.
 */
public final class EntryFragment_MembersInjector implements MembersInjector<EntryFragment> {
  /**
   * None of the four providers is called until injectMembers runs, and no value is cached here
   * between calls.
   */
  private final Provider<Auth> authProvider;

  private final Provider<WebSocketIO> webSocketIOProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<EntryModel.Factory> modelFactoryProvider;

  public EntryFragment_MembersInjector(Provider<Auth> authProvider,
      Provider<WebSocketIO> webSocketIOProvider,
      Provider<Device> deviceProvider, Provider<EntryModel.Factory> modelFactoryProvider) {
    this.authProvider = authProvider;
    this.webSocketIOProvider = webSocketIOProvider;
    this.deviceProvider = deviceProvider;
    this.modelFactoryProvider = modelFactoryProvider;
  }

  @Override
  public void injectMembers(EntryFragment instance) {
    // Every call asks each provider afresh; auth is set through the base fragment's injector
    // before this fragment's three own fields, in the order web socket, device, model factory.
    BaseFragment_MembersInjector.injectAuth(instance, authProvider.get());
    injectWebSocketIO(instance, webSocketIOProvider.get());
    injectDevice(instance, deviceProvider.get());
    injectModelFactory(instance, modelFactoryProvider.get());
  }
  public static void injectWebSocketIO(EntryFragment instance, WebSocketIO webSocketIO) {
    instance.webSocketIO = webSocketIO;
  }

  public static void injectDevice(EntryFragment instance, Device device) {
    instance.device = device;
  }

  public static void injectModelFactory(EntryFragment instance, EntryModel.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
