package ru.galnelio.osnova.mvvm.fragment;

import dagger.MembersInjector;

import ru.galnelio.osnova.mvvm.model.EntryModel;
import ru.galnelio.osnova.util.device.Device;
import ru.galnelio.osnova.util.helper.websocketio.WebSocketIO;

/**
 * Each method writes one EntryFragment field directly. None checks for null, and none depends on
 * another having run.
 */
public final class EntryFragment_MembersInjector implements MembersInjector<EntryFragment> {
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
