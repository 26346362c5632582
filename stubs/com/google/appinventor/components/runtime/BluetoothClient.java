// Stand-in for the component runtime's BluetoothClient, written from this app's calls.
package com.google.appinventor.components.runtime;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A non-visible Bluetooth client: connects to a paired device over the serial-port profile and
 * sends it text.
 */
public class BluetoothClient implements Component {
   private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
   private final Form form;
   private BluetoothAdapter adapter;
   private BluetoothSocket socket;

   public BluetoothClient(Form form) {
      this.form = form;
   }

   public void Initialize() {
      this.adapter = ((BluetoothManager) this.form.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
   }

   /**
    * "address name" for each paired device.
    */
   public List<String> AddressesAndNames() {
      List<String> entries = new ArrayList<>();
      for (BluetoothDevice device : this.adapter.getBondedDevices()) {
         entries.add(device.getAddress() + " " + device.getName());
      }
      return entries;
   }

   /**
    * Connects to the device whose address starts the entry; false when that fails.
    */
   public boolean Connect(String entry) {
      try {
         BluetoothSocket connecting = this.adapter.getRemoteDevice(entry.split(" ", 2)[0])
               .createRfcommSocketToServiceRecord(SERIAL_PORT);
         connecting.connect();
         this.socket = connecting;
         return true;
      } catch (IOException failure) {
         return false;
      }
   }

   public void SendText(String text) throws IOException {
      if (this.socket == null) {
         // App Inventor's client reports a send without a connection through the form's error
         // event and returns; this stub throws a YailRuntimeError instead.
         throw new YailRuntimeError("No Bluetooth device is connected.", "Bluetooth Error");
      }
      OutputStream out = this.socket.getOutputStream();
      out.write(text.getBytes(StandardCharsets.UTF_8));
      out.flush();
   }
}
